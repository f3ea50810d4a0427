/*
 * A contract for expanded state; ExpandState expects each implementer to be a View.
 */
package view.expand;

public interface Expandable {

  boolean isExpanded();
}
