/*
 * Names the three kinds of row in the node list.
 */
package app.nodelist;

public enum ItemType {
    Node,
    Area,
    FreeNodes
}
