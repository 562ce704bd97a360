/*
 * A fixed-size grid of bytes stored row by row, with accessors that take x then y and a text
 * rendering of the grid.
 */
package app.matrix;

public final class ByteMatrix {
  // Indexed as cells[y][x]
  public final byte[][] cells;
  public final int width;
  public final int height;
  public ByteMatrix(int width, int height) {
    super();
    // The outer array holds rows, so height comes first; an x or y out of range in the accessors
    // throws ArrayIndexOutOfBoundsException.
    this.cells = new byte[height][width];
    this.width = width;
    this.height = height;
  }
  
  public byte getValue(int x, int y) {
    return this.cells[y][x];
  }
  
  public void setValue(int x, int y, int value) {
    // Only the low 8 bits are kept, so 200 is stored as -56.
    this.cells[y][x] = ((byte)value);
  }
  
  public void setFlag(int x, int y, boolean flag) {
    this.cells[y][x] = (byte)(flag ? 1 : 0);
  }
  
  @Override
  public String toString() {
    // The capacity allows two characters per cell plus two, e.g. 3x2 gives 6*2+2 = 14; the newline
    // after each row may make the builder grow.
    StringBuilder builder = new StringBuilder((this.width << 1) * this.height + 2);
    for(int y = 0; y < this.height; ++y) {
      byte[] row = this.cells[y];
      for(int x = 0; x < this.width; ++x) {
        byte b = row[x];
        switch(b) {
          case 0: {
            builder.append(" 0");
            break;
          }
          case 1: {
            builder.append(" 1");
            break;
          }
          // Any value other than 0 or 1 prints as two spaces, which keeps every cell two
          // characters wide.
          default: {
            builder.append("  ");
          }
        }
      }
      builder.append('\n');
    }
    return builder.toString();
  }
}
