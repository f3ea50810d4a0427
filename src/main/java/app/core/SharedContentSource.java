/*
 * Declares SharedContentSource as a ContentSource subtype that adds no members of its own.
 */
package app.core;

public interface SharedContentSource extends ContentSource {
}
