/*
 * Wraps a single name string given at construction.
 */
package app.util;

import java.util.Map;

public class Token {
  public final String name;
  public Token(String name, Map<String, String> params) {
    this.name = name;
  }
}
