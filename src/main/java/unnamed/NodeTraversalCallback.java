/*
 * Callback pair told when a jsoup node is opened and closed, with its level.
 */
package unnamed;

public interface NodeTraversalCallback {
    void onNodeOpened(org.jsoup.nodes.u37f node, int level);
    void onNodeClosed(org.jsoup.nodes.u37f node, int level);
}
