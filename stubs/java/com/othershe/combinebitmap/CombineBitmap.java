// Stand-in for CombineBitmap (com.othershe.combinebitmap), which Maven Central does not serve: loads
// pictures (http(s) URLs or file paths) on a background thread, combines them with the layout
// manager into one square bitmap and puts it into the ImageView.
package com.othershe.combinebitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.ImageView;

import com.othershe.combinebitmap.layout.ILayoutManager;
import com.othershe.combinebitmap.layout.WechatLayoutManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class CombineBitmap {

    private CombineBitmap() {
    }

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private ILayoutManager layoutManager = new WechatLayoutManager();
        private int sizeDp = 40;
        private int gapDp = 2;
        private int gapColor = Color.WHITE;
        private String[] urls = new String[0];
        private ImageView imageView;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayoutManager(ILayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        /** Side of the combined picture, in dp. */
        public Builder setSize(int sizeDp) {
            this.sizeDp = sizeDp;
            return this;
        }

        /** Gap between pictures, in dp. */
        public Builder setGap(int gapDp) {
            this.gapDp = gapDp;
            return this;
        }

        public Builder setGapColor(int gapColor) {
            this.gapColor = gapColor;
            return this;
        }

        public Builder setUrls(String... urls) {
            this.urls = urls != null ? urls : new String[0];
            return this;
        }

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        private int px(int dp) {
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                    context.getResources().getDisplayMetrics()));
        }

        /** Starts loading; the ImageView gets the combined picture when all have been tried. */
        public void build() {
            final int size = Math.max(1, px(sizeDp));
            final int gap = px(gapDp);
            final String[] sources = urls.clone();
            final ImageView target = imageView;
            final ILayoutManager manager = layoutManager;
            final int color = gapColor;
            final Handler main = new Handler(Looper.getMainLooper());
            // Each build starts a fresh thread and loads every source again with no memory or disk
            // cache, unlike the CombineBitmap library, which caches the pictures it has loaded.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap[] bitmaps = new Bitmap[sources.length];
                    for (int i = 0; i < sources.length; i++) {
                        bitmaps[i] = load(sources[i]);
                    }
                    final Bitmap combined = manager.combineBitmap(size, gap, color, bitmaps);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (target != null) {
                                target.setImageBitmap(combined);
                            }
                        }
                    });
                }
            }, "CombineBitmap").start();
        }

        private static Bitmap load(String source) {
            if (source == null || source.isEmpty()) {
                return null;
            }
            try {
                if (source.startsWith("http://") || source.startsWith("https://")) {
                    HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    try (InputStream in = connection.getInputStream()) {
                        return BitmapFactory.decodeStream(in);
                    } finally {
                        connection.disconnect();
                    }
                }
                return BitmapFactory.decodeFile(source.startsWith("file://") ? source.substring(7) : source);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
