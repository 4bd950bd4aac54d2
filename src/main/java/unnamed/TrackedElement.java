/*
 * Extends a jsoup Element with a separate children list, which ԡ prunes after the superclass call.
 * clone, ϩ_2 and ԫ_2 all call super.ԫ_2 and cast the result to TrackedElement, so the copy must
 * keep this subclass or the cast throws ClassCastException.
 */
package unnamed;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class TrackedElement extends Element {
    public final Elements children = new Elements();


    public TrackedElement(HtmlTag tag, org.jsoup.nodes.u371 attributes) {
        // Passes null as the base URI.
        super(tag, null, attributes);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (TrackedElement) super.ԫ_2();
    }

    @Override
    public final org.jsoup.nodes.u37f ϩ_2() {
        return (TrackedElement) super.ԫ_2();
    }

    // Also drops the removed node from the tracked list
    @Override
    public final void ԡ(org.jsoup.nodes.u37f child) {
        super.ԡ(child);
        children.remove(child);
    }

    @Override
    public final Element ԫ_2() {
        return (TrackedElement) super.ԫ_2();
    }
}
