package rpc;

import java.util.Map;

public final class AttributeSet {
    public final Map<String, Object> values;

    public AttributeSet(Map<String, Object> values) {
        this.values = values;
    }
}
