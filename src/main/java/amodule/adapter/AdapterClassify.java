/*
 * Grid adapter for the classify list, whose rows are string maps tagged with a "type" entry.
 * getItemViewType turns that entry into a view type, and onCreateViewHolder inflates a title or a
 * fixed-size item cell for it. Item cells load their "img" through Glide and attach a listener per
 * bind, which forwards clicks to the OnNormalItemClick set through setOnNormalItemClick.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xigrea.yihuishipu.R;

import java.util.List;
import java.util.Map;

import xh.basic.internet.img.transformation.RoundTransformation;

public class AdapterClassify extends RvBaseAdapter<Map<String, String>> {
    /**
     * These values must match the strings that loaders write into each row's "type" entry.
     */
    public static final int TYPE_TITLE_TOP = 100;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_ITEM = 2;

    LayoutInflater inflater;
    int itemWidth;
    int itemHeight;
    OnNormalItemClick itemClickListener;

    public AdapterClassify(Context context, @Nullable List<Map<String, String>> list) {
        super(context, list);
        inflater = LayoutInflater.from(context);
        // For a 1080px-wide window with dp_73 at 219px and dp_10 at 30px: (1080 - 219) / 4 =
        // 215.25, truncated to 215, plus 30 gives 245. itemHeight is then 245 plus dp_5.
        itemWidth = (int) ((ToolsDevice.getWindowPx(context).widthPixels - Tools.getDimen(context, R.dimen.dp_73)) / 4.0f) + Tools.getDimen(context, R.dimen.dp_10);
        itemHeight = itemWidth + Tools.getDimen(context, R.dimen.dp_5);
    }

    @Override
    public RvBaseViewHolder<Map<String, String>> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type not listed, including the 0 reported for rows without a type, leaves
        // holder null.
        RvBaseViewHolder<Map<String, String>> holder = null;
        switch (viewType) {
            case TYPE_TITLE_TOP:
                View topView = inflater.inflate(R.layout.classify_title, parent, false);
                // Only the top padding changes; the layout's left, right and bottom padding are
                // kept.
                topView.setPadding(topView.getPaddingLeft(), Tools.getDimen(context, R.dimen.dp_20), topView.getPaddingRight(), topView.getPaddingBottom());
                holder = new TitleViewHolder(topView);
                break;
            case TYPE_TITLE:
                View titView = inflater.inflate(R.layout.classify_title, parent, false);
                holder = new TitleViewHolder(titView);
                break;
            case TYPE_ITEM:
                View itemView = inflater.inflate(R.layout.classify_item, parent, false);
                // Fixed layout params replace those from the layout, so every item cell has the
                // computed size.
                itemView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemHeight));
                holder = new ItemViewHolder(itemView);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        String type = getItem(position).get("type");
        // An empty or missing "type" gives 0. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        return !TextUtils.isEmpty(type) ? Integer.parseInt(type) : 0;
    }

    public void setOnNormalItemClick(OnNormalItemClick listener) {
        itemClickListener = listener;
    }

    class TitleViewHolder extends RvBaseViewHolder<Map<String, String>> {

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Sets the title text from the row's "name". data must be non-null.
         */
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
        AdapterClassify getAdapter() {
            return AdapterClassify.this;
        }

        /**
         * Sets the name, loads "img" with rounded corners of radius 4 and no animation, then
         * attaches the click listener.
         */
        public void bindView(int position, @Nullable Map<String, String> data) {
            ((TextView) findViewById(R.id.text)).setText(data.get("name"));
            ImageView imageView = (ImageView) findViewById(jar.xh.basic.test.R.id.image);
            Glide.with(AdapterClassify.this.context).load(data.get("img")).bitmapTransform(new RoundTransformation(AdapterClassify.this.context, 4)).dontAnimate().into(imageView);
            // A new listener is built on each bind, so a recycled holder reports the position and
            // data of its latest bind.
            rootView.setOnClickListener(new AdapterClassifyClickListener(this, position, data));
        }

        @Override
        public void bindData(int position, @Nullable Map<String, String> data) {
            bindView(position, data);
        }
    }

    /**
     * Receives the clicked view, the adapter position and the row map.
     */
    public interface OnNormalItemClick {
        void onClic(View v, int position, @Nullable Map<String, String> data);
    }
}
