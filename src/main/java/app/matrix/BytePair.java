/*
 * Holds two byte array references as a final pair, exactly as they were passed in.
 */
package app.matrix;

public final class BytePair {
  public final byte[] first;
  public final byte[] second;
  public BytePair(byte[] first, byte[] second) {
    this.first = first;
    this.second = second;
  }
}
