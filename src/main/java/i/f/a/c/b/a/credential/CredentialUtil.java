/*
 * Declares an empty final class with no fields or methods.
 */
package i.f.a.c.b.a.credential;

public final class CredentialUtil {
}
