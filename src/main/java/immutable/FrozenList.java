package immutable;

import java.util.AbstractList;

// A list that refuses every change (AbstractList's add/set/remove throw).
public abstract class FrozenList extends AbstractList<Object> {
}
