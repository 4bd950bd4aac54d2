/*
 * Shows every country in a bottom sheet as a grouped list, with one header per initial letter
 * followed by that group's countries, each row giving a name and a dial code. show builds the
 * layout, fills an AreaExpandableAdapter with the groups from CountryCodes, and sets a click
 * listener on each row view as the RecyclerView attaches it. A tap on a country row finds its
 * group and child position at click time, closes the sheet and hands the dial code to the caller.
 * Taps on header rows are ignored.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.databinding.CommBottomsheetDialogAllAreaItemBinding;
import com.jalnezo.comm.widget.global.databinding.CommBottomsheetDialogAllAreaItemGroupBinding;
import com.jalnezo.comm.widget.global.extend.CountryCodes.CountryGroup;
import com.jalnezo.comm.widget.global.extend.CountryCodes.SortedCountry;

import java.util.ArrayList;

public final class AllAreaDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    /**
     * Set by show to the adapter behind the list; it stays null for a dialog built through the
     * constructor alone.
     */
    public AreaExpandableAdapter expandableAdapter;

    public static final class AreaExpandableAdapter extends GroupedAdapter {
        public Context context;
        /**
         * Raw list of CountryGroup. Every read casts, so any other element type fails with
         * ClassCastException when a row is counted or bound.
         */
        public ArrayList groups;

        @Override
        public final int getChildrenCount(int i) {
            return ((CountryGroup) this.groups.get(i)).countries.size();
        }

        @Override
        public final boolean hasFooter(int i) {
            return false;
        }

        @Override
        public final boolean hasHeader(int i) {
            // Every group gets a header row, which shows its letter; no group gets a footer, since
            // hasFooter returns false.
            return true;
        }

        @Override
        public final void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
            // Child rows come from onCreateChildViewHolder, so the holder's binding here is always
            // the item binding.
            CommBottomsheetDialogAllAreaItemBinding commBottomsheetDialogAllAreaItemBinding = (CommBottomsheetDialogAllAreaItemBinding) ((BindingViewHolder) holder).vb;
            SortedCountry sortedCountry = (SortedCountry) ((CountryGroup) this.groups.get(groupPosition)).countries.get(childPosition);
            commBottomsheetDialogAllAreaItemBinding.name.setText(sortedCountry.countryName);
            commBottomsheetDialogAllAreaItemBinding.code.setText(sortedCountry.dialCode);
        }

        @Override
        public final void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int i) {
        }

        @Override
        public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int i) {
            ((CommBottomsheetDialogAllAreaItemGroupBinding) ((BindingViewHolder) holder).vb).title.setText(String.valueOf(((CountryGroup) this.groups.get(i)).letter));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateChildViewHolder(int i) {
            // Inflated with no parent, so the row's root loses its own layout params and the
            // RecyclerView supplies defaults.
            return new BindingViewHolder<>(CommBottomsheetDialogAllAreaItemBinding.inflate(LayoutInflater.from(this.context)));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateFooterViewHolder(int i) {
            return null;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateHeadViewHolder(int i) {
            return new BindingViewHolder<>(CommBottomsheetDialogAllAreaItemGroupBinding.inflate(LayoutInflater.from(this.context)));
        }

        @Override
        public final int getGroupCount() {
            return this.groups.size();
        }
    }

    /**
     * show passes 0 as the theme, which lets BottomSheetDialog take its theme from the context.
     */
    public AllAreaDialog(Context context, int i) {
        super(context, i);
    }

    /**
     * Shows every area, grouped by initial; picking one hands its dial code (such as "+86") to
     * onSelected and closes the sheet.
     */
    public static AllAreaDialog show(Context context, java.util.function.Consumer<String> onSelected) {
        AllAreaDialog dialog = new AllAreaDialog(context, 0);
        com.jalnezo.comm.widget.global.databinding.CommBottomsheetDialogAllAreaBinding binding =
                com.jalnezo.comm.widget.global.databinding.CommBottomsheetDialogAllAreaBinding.inflate(LayoutInflater.from(context));
        AreaExpandableAdapter adapter = new AreaExpandableAdapter();
        adapter.context = context;
        adapter.groups = com.jalnezo.comm.widget.global.extend.CountryCodes.loadGroupedCountries();
        dialog.expandableAdapter = adapter;
        binding.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(android.view.View view) {
                // Set again on each attach, replacing any earlier listener on a recycled view. The
                // position is read at click time, so a recycled row always resolves to the country
                // it currently shows.
                view.setOnClickListener(v -> {
                    int position = binding.recyclerView.getChildAdapterPosition(v);
                    // NO_POSITION covers a view that is no longer bound to an adapter position.
                    // judgeType filters out header rows, which carry no country.
                    if (position == RecyclerView.NO_POSITION || adapter.judgeType(position) != GroupedAdapter.TYPE_CHILD) {
                        return;
                    }
                    int group = adapter.getGroupPositionForPosition(position);
                    SortedCountry country = (SortedCountry) ((CountryGroup) adapter.groups.get(group)).countries
                            .get(adapter.getChildPositionForPosition(group, position));
                    // The sheet is dismissed before onSelected runs, so it is already closed when
                    // the callback receives the code.
                    dialog.dismiss();
                    onSelected.accept(country.dialCode);
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(android.view.View view) {
            }
        });
        // The close button only dismisses the sheet; onSelected is never called on this path.
        binding.close.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(binding.getRoot());
        dialog.show();
        return dialog;
    }
}
