/*
 * Collects, during a node tree walk, every element that the evaluator matches against the fixed
 * root, appending it to the caller's Elements list in the order nodes are opened; other node types
 * and closing events are ignored.
 */
package unnamed;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

public final class ElementCollector implements NodeTreeVisitor {
    public final Evaluator evaluator;
    public final Element root;
    public final Elements matches;
    
    public ElementCollector(final Element root, final Elements matches, final Evaluator evaluator) {
        this.root = root;
        this.matches = matches;
        this.evaluator = evaluator;
    }
    
    @Override
    public final void onNodeOpened(final Node node, final int depth) {
        if (node instanceof Element) {
            final Element el = (Element)node;
            if (this.evaluator.matches(this.root, el)) {
                // The list is shared, not copied, so walking the same tree twice adds each match
                // again.
                this.matches.add(el);
            }
        }
    }
    
    @Override
    public final void onNodeClosed(final Node node, final int depth) {
    }
}
