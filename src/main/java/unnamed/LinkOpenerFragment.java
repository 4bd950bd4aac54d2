package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.jalnezo.comm.widget.global.databinding.FragmentRssWebBinding;

/**
 * The RSS widget's built-in preview of an entry: its title, its description as a web page, and a
 * button that opens the entry's link in the browser and closes the preview.
 */
public class LinkOpenerFragment extends BaseBindingFragment2<FragmentRssWebBinding> {

    @Override
    public void onInit() {
        WidgetStyle extras = getExtras();
        // The link also serves as the page's base URL, so relative links in the description
        // resolve against the entry.
        String link = extras.get(null, String.class, "url");
        vb.titleTv.setText(extras.<String>get("", String.class, "title"));
        vb.webView.loadDataWithBaseURL(link, extras.get("", String.class, "description"), "text/html", "utf-8", null);
        vb.fab.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(intent);
            // Closes the preview after the browser starts; skipped when the fragment has no
            // activity.
            if (getActivity() != null) getActivity().finish();
        });
    }
}
