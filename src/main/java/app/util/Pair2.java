/*
 * A pair of final references with value equality: two pairs are equal when each component is
 * equal, or both are null.
 */
package app.util;

public final class Pair2<A, B> {
  public final A first;
  public final B second;
  public Pair2(A first, B second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(other == null) {
      return false;
    }
    // Compares exact classes rather than using instanceof, so only Pair2 instances can be equal.
    if(Pair2.class != other.getClass()) {
      return false;
    }
    Pair2<?, ?> pair = (Pair2<?, ?>) other;
    A thisFirst = this.first;
    if(thisFirst == null) {
      if(pair.first != null) {
        return false;
      }
    }
    else if(!thisFirst.equals(pair.first)) {
      return false;
    }
    B thisSecond = this.second;
    if(thisSecond == null) {
      if(pair.second != null) {
        return false;
      }
    }
    else if(!thisSecond.equals(pair.second)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    A thisFirst = this.first;
    int secondHash = 0;
    int hash = (thisFirst == null ? 0 : thisFirst.hashCode()) + 0x1F;
    B thisSecond = this.second;
    if(thisSecond != null) {
      secondHash = thisSecond.hashCode();
    }
    // Works out to 31*(31+h1)+h2, with null components counted as 0; for example, hashes 1 and 2
    // give 31*32+2 = 994.
    return secondHash + hash * 0x1F;
  }
}
