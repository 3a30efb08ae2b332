/*
 * Wraps an integer code fixed at construction.
 */
package model;

public class Outcome {
    public final int code;

    public Outcome(int code) {
        this.code = code;
    }
}
