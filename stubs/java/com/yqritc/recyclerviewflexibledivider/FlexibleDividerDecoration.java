// A stand-in for com.yqritc:recyclerview-flexibledivider's FlexibleDividerDecoration, because no
// version of that library is served here. Only the members the app calls.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    protected final Paint paint = new Paint();
    protected final SizeProvider sizeProvider;
    protected final VisibilityProvider visibilityProvider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        paint.setColor(builder.color);
        sizeProvider = builder.sizeProvider;
        visibilityProvider = builder.visibilityProvider;
    }

    /** The divider below the last item is not drawn, as in the library's default. */
    protected boolean hidden(int position, RecyclerView parent) {
        return position == RecyclerView.NO_POSITION || position >= parent.getAdapter().getItemCount() - 1
                || visibilityProvider.shouldHideDivider(position, parent);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        protected final Context context;
        /**
         * Without a colour this stub paints a fixed grey, unlike the library, which draws the
         * theme's listDivider drawable when no colour or drawable is given.
         */
        int color = 0xFFCCCCCC;
        SizeProvider sizeProvider = (position, parent) -> 2;
        VisibilityProvider visibilityProvider = (position, parent) -> false;

        public Builder(Context context) {
            this.context = context;
        }

        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        public T colorResId(int colorId) {
            return color(ContextCompat.getColor(context, colorId));
        }

        public T size(int size) {
            return sizeProvider((position, parent) -> size);
        }

        public T sizeProvider(SizeProvider provider) {
            sizeProvider = provider;
            return (T) this;
        }

        public T visibilityProvider(VisibilityProvider provider) {
            visibilityProvider = provider;
            return (T) this;
        }
    }
}
