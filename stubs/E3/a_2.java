// Stand-in for the play-services object wrapper interface.
package E3;

public interface a_2 {
}
