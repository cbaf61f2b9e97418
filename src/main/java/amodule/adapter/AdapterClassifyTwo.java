/*
 * Grid adapter for the sub-classify list, with the same row-type scheme as AdapterClassify but
 * different layouts and cell sizes. Item cells show only text and forward clicks through
 * AdapterClassifyTwoClickListener to the OnNormalItemClick set on this adapter. Its title
 * constants equal AdapterClassify's, so ClassifySpanSizeLookup serves both.
 */
package amodule.adapter;

import acore.tools.Tools;
import acore.tools.ToolsDevice;
import acore.widget.rvlistview.RvBaseAdapter;
import acore.widget.rvlistview.RvBaseViewHolder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xigrea.yihuishipu.R;

import java.util.List;
import java.util.Map;

public class AdapterClassifyTwo extends RvBaseAdapter<Map<String, String>> {
    public static final int TYPE_TITLE_TOP = 100;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_ITEM = 2;

    LayoutInflater inflater;
    int itemWidth;
    int itemHeight;
    OnNormalItemClick itemClickListener;

    public AdapterClassifyTwo(Context context, @Nullable List<Map<String, String>> list) {
        super(context, list);
        inflater = LayoutInflater.from(context);
        itemWidth = (int) ((ToolsDevice.getWindowPx(context).widthPixels - Tools.getDimen(context, R.dimen.dp_70)) / 4.0F);
        // Height is computed from the width before dp_10 is added. For a 1080px window, dp_70 at
        // 210px and dp_15 at 45px: the width is 217, the height is (int)(1736 / 15.0 + 45) = 160,
        // and the width then becomes 247 with dp_10 at 30px.
        itemHeight = (int) (itemWidth * 8 / 15.0F + Tools.getDimen(context, R.dimen.dp_15));
        itemWidth += Tools.getDimen(context, R.dimen.dp_10);
    }

    @Override
    public RvBaseViewHolder<Map<String, String>> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type not listed, including 0 for rows without a type, leaves holder null.
        RvBaseViewHolder<Map<String, String>> holder = null;
        switch (viewType) {
            case TYPE_TITLE_TOP:
                View topView = inflater.inflate(R.layout.classify_title_two, parent, false);
                // Only the top padding changes, to dp_20; the other paddings come from the layout.
                topView.setPadding(topView.getPaddingLeft(), Tools.getDimen(context, R.dimen.dp_20), topView.getPaddingRight(), topView.getPaddingBottom());
                holder = new TitleViewHolder(topView);
                break;
            case TYPE_TITLE:
                View titView = inflater.inflate(R.layout.classify_title_two, parent, false);
                holder = new TitleViewHolder(titView);
                break;
            case TYPE_ITEM:
                View itemView = inflater.inflate(R.layout.classify_item_two, parent, false);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemHeight));
                holder = new ItemViewHolder(itemView);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        String type = getItem(position).get("type");
        // An empty or missing "type" gives 0. A non-numeric value throws NumberFormatException.
        return !TextUtils.isEmpty(type) ? Integer.parseInt(type) : 0;
    }

    public void setOnNormalItemClick(OnNormalItemClick listener) {
        itemClickListener = listener;
    }

    class TitleViewHolder extends RvBaseViewHolder<Map<String, String>> {

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bindView(int position, @Nullable Map<String, String> data) {
            ((TextView) findViewById(com.xiangha.download.R.id.title)).setText(data.get("name"));
        }

        @Override
        public void bindData(int position, @Nullable Map<String, String> data) {
            bindView(position, data);
        }
    }

    class ItemViewHolder extends RvBaseViewHolder<Map<String, String>> {

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        // Gives the click listener access to the owning adapter
        AdapterClassifyTwo getAdapter() {
            return AdapterClassifyTwo.this;
        }

        /**
         * Sets the name and attaches a fresh click listener, so the listener carries the position
         * and data of this bind.
         */
        public void bindView(int position, @Nullable Map<String, String> data) {
            ((TextView) findViewById(R.id.text)).setText(data.get("name"));
            rootView.setOnClickListener(new AdapterClassifyTwoClickListener(this, position, data));
        }

        @Override
        public void bindData(int position, @Nullable Map<String, String> data) {
            bindView(position, data);
        }
    }

    public interface OnNormalItemClick {
        void onClic(View v, int position, @Nullable Map<String, String> data);
    }
}
