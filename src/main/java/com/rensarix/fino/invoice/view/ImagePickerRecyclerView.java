/*
 * Shows a grid of attachments, images and other files, each tied to an ImageUploadInfo, and drives
 * picking and uploading them through an ImageHandler. Picked files arrive through the handler's
 * onBatchAdded callback. They are appended to imageInfos, which after setImages is also the list
 * the inner adapter binds, and are reported to the optional IImagePickerViewListener. While
 * uploads run, the handler's progress and result callbacks look up the bound cell in holderMap by
 * upload id and update its mask, retry and close buttons in place. When the view is not read-only
 * and is below maxCount, the last cell is an add button that opens the picker. Tapping a file cell
 * opens a viewer chosen by its extension, and an optional drag helper reorders the shared list.
 */
package com.rensarix.fino.invoice.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.base.image_support.imghandle.Bean.ImageUploadInfo;
import com.rensarix.fino.base.image_support.imghandle.ImageHandler;
import com.rensarix.fino.base.image_support.imghandle.picker.PictureUtils;
import com.rensarix.fino.base.image_support.imghandle.uploader.IFileUpload;
import com.rensarix.fino.base.image_support.imghandle.uploader.UploadTask;
import com.rensarix.fino.base.image_support.imghandle.view.IImagePickerViewListener;
import com.rensarix.fino.base.image_support.utils.FileUtils;
import com.rensarix.fino.base.image_support.utils.ImageLoader;
import com.rensarix.fino.base.utils.ViewUtil;
import com.rensarix.fino.base.webview.WebViewActivity;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.recy_callback.DefaultItemCallback;
import com.rensarix.fino.invoice.recy_callback.DefaultItemTouchHelper;
import com.rensarix.fino.invoice.recy_callback.ItemTouchHelperAdapter;
import com.rensarix.fino.invoice.ui.file.FileDisplayActivity;
import com.rensarix.fino.invoice.util.Utils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImagePickerRecyclerView extends RecyclerView {
    /**
     * Set in initialize, not in the constructors. initialize casts the context to Activity, so
     * this view must be created with an Activity context.
     */
    private Context context;

    private ImageHandler imageHandler;

    /**
     * Read by getItemCount and onBindViewHolder. setReadOnly triggers no rebind, so a change
     * applies from the next bind.
     */
    private boolean readOnly;

    /**
     * When true, attachItemTouchHelper installs a drag helper that reorders items through
     * MyAdapter.onItemMove.
     */
    private boolean dragEnabled = false;

    private DefaultItemTouchHelper itemTouchHelper;

    /**
     * The attachment list handed out by getImageInfos and getImages. After the first setImages
     * call the adapter's images field refers to this same list, so additions, deletions and drag
     * moves made through either are seen by both.
     */
    private List<ImageUploadInfo> imageInfos;

    /**
     * Upper bound on cells, the add cell included, and the base for how many more files the picker
     * may select.
     */
    private int maxCount = 9;

    private int columnCount = 3;

    IImagePickerViewListener listener;

    /**
     * Maps an upload id to the holder currently showing that item, so upload callbacks can update
     * the visible cell without a rebind. registerHolder keeps it current and onDeleteClick drops
     * deleted ids.
     */
    Map<String, MyAdapter.PickerItemViewHolder> holderMap = new HashMap<>();

    public String extraText;

    /**
     * Extensions, lower-case with a leading dot, that are drawn with the file_bg_excel background
     * colour. Both constructors fill it with the same entries.
     */
    private List<String> suffixList = new ArrayList<>();

    /**
     * The adapter is created before initialize runs, because initialize sets it on this view and
     * builds the drag callback from it.
     */
    public ImagePickerRecyclerView(Context context) {
        super(context);
        imageInfos = new ArrayList<>();
        adapter = new MyAdapter();
        suffixList.add(".xlsb");
        suffixList.add(".xls");
        suffixList.add(".csv");
        suffixList.add(".htm");
        suffixList.add(".xltx");
        suffixList.add(".xlt");
        suffixList.add(".xlsm");
        suffixList.add(".xltm");
        suffixList.add(".xml");
        suffixList.add(".prn");
        suffixList.add(".dif");
        suffixList.add(".slk");
        suffixList.add(".xlam");
        suffixList.add(".xla");
        suffixList.add(".xlsx");
        suffixList.add(".ods");
        suffixList.add(".mht");
        initialize(context);
    }

    public ImagePickerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageInfos = new ArrayList<>();
        adapter = new MyAdapter();
        // numColumns is read before initialize runs, so the grid built there uses the XML value,
        // or 3 when it is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PageView);
        columnCount = typedArray.getInteger(R.styleable.PageView_numColumns, 3);
        typedArray.recycle();
        suffixList.add(".xlsb");
        suffixList.add(".xls");
        suffixList.add(".csv");
        suffixList.add(".htm");
        suffixList.add(".xltx");
        suffixList.add(".xlt");
        suffixList.add(".xlsm");
        suffixList.add(".xltm");
        suffixList.add(".xml");
        suffixList.add(".prn");
        suffixList.add(".dif");
        suffixList.add(".slk");
        suffixList.add(".xlam");
        suffixList.add(".xla");
        suffixList.add(".xlsx");
        suffixList.add(".ods");
        suffixList.add(".mht");
        initialize(context);
    }

    private MyAdapter adapter;

    /**
     * A recycled holder may still be mapped under the id it showed before. That entry is dropped
     * only while it still points at this holder, so an id another holder has since taken is left
     * alone. For example, if holder H showed id a and now binds b, a→H is removed and b→H is
     * added. If a had already been rebound to holder K, a→K stays.
     */
    private void registerHolder(ImageUploadInfo bean, MyAdapter.PickerItemViewHolder holder) {
        String id = bean.id;
        if (null != holder.boundId && holderMap.get(holder.boundId) == holder) {
            holderMap.remove(holder.boundId);
        }
        holderMap.put(id, holder);
        holder.boundId = id;
    }

    private void loadResourceImage(SimpleDraweeView view, int resId) {
        String url = "res://" + context.getPackageName() + "/" + resId;
        ImageLoader.displayImageAutoSize(url, view);
    }

    /**
     * Detaches any previous helper first, so toggling drag never leaves two helpers attached. A
     * new helper is attached only when dragEnabled is set.
     */
    private void attachItemTouchHelper() {
        if (null != itemTouchHelper) {
            itemTouchHelper.attachToRecyclerView(null);
            itemTouchHelper = null;
        }
        if (dragEnabled) {
            DefaultItemCallback callback = new DefaultItemCallback(adapter);
            DefaultItemTouchHelper mItemTouchHelper = new DefaultItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(this);
            itemTouchHelper = mItemTouchHelper;
        }
    }

    private void setBackgroundColorRes(View view, int resId) {
        view.setBackgroundColor(getResources().getColor(resId));
    }

    /**
     * Binds the attachment list plus an optional trailing add cell and receives drag callbacks.
     * Until setImages is called, its images field is its own empty list.
     */
    class MyAdapter extends Adapter implements ItemTouchHelperAdapter {
        public List<ImageUploadInfo> images = new ArrayList<>();

        public MyAdapter() {
            super();
        }

        /**
         * Stores the reference rather than a copy, then rebinds every cell.
         */
        public void setImages(List<ImageUploadInfo> images) {
            this.images = images;
            notifyDataSetChanged();
        }

        @Override
        public void onItemMove(ViewHolder viewHolder, int fromPosition, int toPosition) {
            // Moves that touch the add cell, whose position equals images.size(), are ignored.
            if (fromPosition >= images.size() || toPosition >= images.size()) {
                return;
            }
            // Adjacent swaps shift the items in between by one place. Moving 0 to 2 turns [A, B,
            // C] into [B, A, C] and then into [B, C, A].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(images, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(images, i, i - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onDragStart(ViewHolder viewHolder) {
            // Shrinks the dragged cell to 80% while it is held; onDragFinished restores full size.
            viewHolder.itemView.setScaleX(0.8f);
            viewHolder.itemView.setScaleY(0.8f);
        }

        @Override
        public void onDragEnd(ViewHolder viewHolder) {
        }

        @Override
        public void onDragFinished(ViewHolder viewHolder, int fromPosition) {
            viewHolder.itemView.setScaleX(1f);
            viewHolder.itemView.setScaleY(1f);
        }

        /**
         * Holds the views of one cell plus boundId, the upload id it currently shows, which
         * registerHolder uses to clean up holderMap.
         */
        public class PickerItemViewHolder extends ViewHolder {
            public ImageView closeButton;
            public SimpleDraweeView maskView;
            public ImageView retryButton;
            public SimpleDraweeView imageView;
            public ImageView frameView;
            public String boundId;
            public int state;

            private void setProgressLow(boolean progressLow) {
                if (progressLow == this.progressLow) {
                    return;
                }
                this.progressLow = progressLow;
            }

            private boolean progressLow = true;

            public PickerItemViewHolder(@NonNull View itemView) {
                super(itemView);
                closeButton = itemView.findViewById(R.id.item_picker_close);

                maskView = itemView.findViewById(R.id.item_picker_mask);

                retryButton = itemView.findViewById(R.id.item_picker_retry);

                imageView = itemView.findViewById(R.id.item_picker_img);

                frameView = itemView.findViewById(R.id.item_picker_frame);

                nameText = itemView.findViewById(R.id.item_tv_name);

                suffixText = itemView.findViewById(R.id.item_tv_file_suffix);

                contentLayout = itemView.findViewById(R.id.item_ly_content);
            }

            private TextView nameText;

            private TextView suffixText;

            private FrameLayout contentLayout;

            /**
             * Used for the add cell. It hides the upload controls and clears boundId, so a later
             * registerHolder finds no old mapping to remove.
             */
            public void reset() {
                retryButton.setVisibility(View.GONE);
                maskView.setVisibility(View.GONE);
                closeButton.setVisibility(View.GONE);
                boundId = null;
            }

            /**
             * The mask covers the unfinished share of the cell. With a mask 200 px wide and
             * progress 30, its height becomes 200 * 70 / 100 = 140. A width of 0, as before
             * layout, leaves the height unchanged.
             */
            public void setProgress(int progress) {
                setProgressLow(progress < 5);
                if (0 != maskView.getWidth()) {
                    ViewUtil.setViewHeight(maskView, maskView.getWidth() * (100 - progress) / 100);
                }
            }

            /**
             * Shows the close button in every state. STATE_FAILED adds the retry button and a mask
             * as tall as it is wide, STATE_COM hides the mask, and any other state shows the mask
             * without retry.
             */
            public void setState(int value) {
                closeButton.setVisibility(View.VISIBLE);
                if (value == UploadTask.STATE_FAILED) {
                    retryButton.setVisibility(VISIBLE);
                    if (0 != maskView.getWidth()) {
                        ViewUtil.setViewHeight(maskView, maskView.getWidth());
                    }
                    setProgressLow(true);
                } else if (value == UploadTask.STATE_COM) {
                    retryButton.setVisibility(GONE);
                    maskView.setVisibility(GONE);
                } else {
                    retryButton.setVisibility(GONE);
                    maskView.setVisibility(VISIBLE);
                }
            }
        }

        /**
         * Positions at or past imageInfos.size(), such as the add cell, do nothing. Otherwise the
         * item is removed from the shared list, its upload task is cancelled and its holder
         * mapping is dropped. getAdapterPosition still gives the old index at notifyItemRemoved,
         * because the adapter has not yet been told of the removal.
         */
        private void onDeleteClick(PickerItemViewHolder holder, View v) {
            if (holder.getAdapterPosition() < imageInfos.size()) {
                ImageUploadInfo info = imageInfos.remove(holder.getAdapterPosition());
                imageHandler.fileUploader.cancelTask(info.id);
                holderMap.remove(info.id);
                notifyItemRemoved(holder.getAdapterPosition());
                if (null != listener) {
                    listener.onImageDeleted(imageInfos, info);
                    // onAllUploaded is sent only once every remaining item has finished uploading.
                    if (isAllUploaded()) {
                        listener.onAllUploaded(imageInfos);
                    }
                }
            }
        }

        /**
         * Queues the same info again and sets STATE_PRE at once, which hides retry and shows the
         * mask until progress and result callbacks arrive.
         */
        private void onRetryClick(PickerItemViewHolder holder, View v) {
            if (imageInfos.size() > holder.getAdapterPosition()) {
                ImageUploadInfo info = imageInfos.get(holder.getAdapterPosition());
                imageHandler.fileUploader.addTask(info);
                holder.setState(UploadTask.STATE_PRE);
                if (null != listener) {
                    listener.onUploadRetried(info);
                }
            }
        }

        private void onAddClick(View v) {
            // The picker opens only when there is no listener or the listener's onAddClick
            // returns false.
            if (null == listener || !listener.onAddClick()) {
                pickImages();
            }
        }

        private void onItemClick(PickerItemViewHolder holder, View v) {
            if (null != listener) {
                listener.onItemClick(imageInfos, holder.getAdapterPosition());
            }
        }

        private static void addLocalMedia(ArrayList list, String path) {
            list.add(LocalMedia.generateHttpAsLocalMedia(path));
        }

        /**
         * Chooses a viewer from the source path. Image files open a gallery of every image entry,
         * PDF and OFD files open a web viewer when a remote url exists, and anything else opens
         * FileDisplayActivity.
         */
        private void onFileClick(PickerItemViewHolder holder, View v) {
            ImageUploadInfo info = images.get(holder.getAdapterPosition());
            if (!TextUtils.isEmpty(info.getSrcPath()) && FileUtils.isImageFile(info.getSrcPath())) {
                final ArrayList<String> imagePaths = new ArrayList<>();
                int fileIndex = 0;
                int index = -1;
                // Collects only .jpg, .jfif, .png and .jpeg entries, and index is the tapped
                // entry's place in that filtered list. With [a.jpg, b.pdf, c.png] and c.png
                // tapped, imagePaths is [a.jpg, c.png] and index is 1. When paths are equal, the
                // last match wins.
                for (ImageUploadInfo imageUploadInfo : images) {
                    if (!TextUtils.isEmpty(imageUploadInfo.getSrcPath()) && (imageUploadInfo.getSrcPath().toLowerCase().endsWith(".jpg") || imageUploadInfo.getSrcPath().toLowerCase().endsWith(".jfif") || imageUploadInfo.getSrcPath().toLowerCase().endsWith(".png") || imageUploadInfo.getSrcPath().toLowerCase().endsWith(".jpeg"))) {
                        imagePaths.add(imageUploadInfo.getSrcPath());
                        if (info.getSrcPath().equals(imageUploadInfo.getSrcPath())) {
                            index = fileIndex;
                        }
                        fileIndex++;
                    }
                }
                if (imagePaths.isEmpty()) {
                    return;
                }

                // If the tapped path is not among the collected extensions, the adapter position
                // is used instead.
                int realIndex = (index == -1) ? holder.getAdapterPosition() : index;
                final ArrayList<LocalMedia> mediaList = new ArrayList<>();
                imagePaths.forEach(path -> addLocalMedia(mediaList, path));
                PictureUtils.previewPictures(getContext(), realIndex, mediaList);
            } else if (!TextUtils.isEmpty(info.getSrcPath()) && (FileUtils.isOfdFile(info.getSrcPath()) || FileUtils.isPdfFile(info.getSrcPath()))) {
                // Without a remote url, nothing opens.
                if (!TextUtils.isEmpty(info.getUrl())) {
                    String url = Utils.buildPdfViewUrl(info.getUrl());
                    // OFD files open the OFD viewer URL; PDF files keep the PDF viewer URL.
                    if (FileUtils.isOfdFile(info.getSrcPath())) {
                        url = Utils.buildOfdViewUrl(info.getUrl());
                    }
                    WebViewActivity.toActivity(getContext(), url);
                }
            } else {
                String filePath = info.getSrcPath();
                // Content and file URIs, or a missing path, are replaced by the remote url before
                // display.
                if (TextUtils.isEmpty(filePath) || filePath.startsWith("content://") || filePath.startsWith("file://")) {
                    filePath = info.getUrl();
                }
                FileDisplayActivity.toActivity(getContext(), filePath);
            }
        }

        /**
         * With maxCount 9 and 4 items this gives 5 cells, the fifth being the add cell. With 9
         * items it gives 9 cells and no add cell, since no position equals images.size().
         */
        @Override
        public int getItemCount() {
            //readOnly add button will be hidden
            int imageCount = Math.min(maxCount, images.size() + 1);
            if (readOnly) {
                imageCount = images.size();
            }
            return imageCount;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            // Holders are recycled, so visibility, background and click handlers are reset before
            // each bind.
            PickerItemViewHolder holder = (PickerItemViewHolder) viewHolder;
            holder.closeButton.setOnClickListener(e -> onDeleteClick(holder, e));
            holder.retryButton.setOnClickListener(e -> onRetryClick(holder, e));
            holder.imageView.setVisibility(View.VISIBLE);
            holder.suffixText.setVisibility(GONE);
            holder.nameText.setVisibility(GONE);
            holder.contentLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            // The cell just past the last item is the add cell. getItemCount includes it only when
            // there is room below maxCount and the view is not read-only.
            if (position == images.size()) {
                //the image pick button
                ImageLoader.displayImageAutoSize("res://fino/" + R.mipmap.icon_add_file, holder.imageView);
                holder.frameView.setVisibility(View.GONE);
                holder.imageView.setOnClickListener(this::onAddClick);
                holder.reset();
            } else {
                ImageUploadInfo info = images.get(position);
                //bind the uploading holder
                registerHolder(info, holder);

                if (!TextUtils.isEmpty(info.getSrcPath())) {
                    // The extension runs from the last dot to the end and is lowercased, so
                    // /x/IMG_1.JPG gives .jpg. A path with no dot returns here, before click
                    // handlers, progress and state are applied.
                    int index = info.getSrcPath().lastIndexOf(".");
                    if (index < 0) {
                        return;
                    }
                    String path = info.getSrcPath().substring(index, info.getSrcPath().length()).toLowerCase();
                    // 判断是否是图片
                    if (FileUtils.isImageFile(path)) {
                        if (info.getSrcPath().startsWith("http")) {
                            ImageLoader.displayImageAutoSize(info.getSrcPath(), holder.imageView);
                        } else {
                            ImageLoader.displayImageAutoSize("file://" + info.getSrcPath(), holder.imageView);
                        }
                        holder.imageView.setVisibility(View.VISIBLE);
                    } else {
                        // 不是图片
                        holder.imageView.setImageURI("");
                        holder.suffixText.setVisibility(VISIBLE);
                        holder.nameText.setVisibility(VISIBLE);
                        // PDF and OFD show their own icon without suffix or name text. Other types
                        // keep both texts and get a background colour by extension.
                        if (path.equals(".pdf")) {
                            ImageLoader.displayImageAutoSize("res://fino/" + R.mipmap.icon_pdf, holder.imageView);
                            holder.suffixText.setVisibility(GONE);
                            holder.nameText.setVisibility(GONE);
                        } else if (path.equals(".ofd")) {
                            ImageLoader.displayImageAutoSize("res://fino/" + R.mipmap.icon_ofd, holder.imageView);
                            holder.suffixText.setVisibility(GONE);
                            holder.nameText.setVisibility(GONE);
                        } else if (path.equals(".doc") || path.equals(".docx")) {
                            setBackgroundColorRes(holder.contentLayout, R.color.file_bg_word);
                        } else if (suffixList.contains(path)) {
                            setBackgroundColorRes(holder.contentLayout, R.color.file_bg_excel);
                        } else if (path.equals(".ppt") || path.equals(".pptx")) {
                            setBackgroundColorRes(holder.contentLayout, R.color.file_bg_ppt);
                        } else if (path.equals(".wps")) {
                            setBackgroundColorRes(holder.contentLayout, R.color.file_bg_wps);
                        } else if (path.equals(".txt")) {
                            setBackgroundColorRes(holder.contentLayout, R.color.file_bg_txt);
                        } else {
                            setBackgroundColorRes(holder.contentLayout, R.color.file_bg_def);
                        }

                        try {
                            // 后缀名大写
                            holder.suffixText.setText(path.replaceFirst(".", "").toUpperCase());
                            int indexName = info.getSrcPath().lastIndexOf("/");
                            String imageName = info.getSrcPath().substring(indexName + 1);
                            // 替换掉文件名中的前缀
                            int newIndexName = imageName.indexOf("_");
                            if (newIndexName > 0) {
                                imageName = imageName.substring(newIndexName + 1, imageName.length());
                            }
                            holder.nameText.setText(imageName);
                            try {
                                // Malformed percent escapes throw IllegalArgumentException, which
                                // the outer catch swallows, leaving the undecoded name shown.
                                imageName = URLDecoder.decode(imageName, "UTF-8");
                                holder.nameText.setText(imageName);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }

                holder.imageView.setOnClickListener(e -> onItemClick(holder, e));
                // Progress is applied before state, so a completed item ends with its mask hidden
                // and a failed one with a mask as tall as it is wide.
                holder.setProgress(info.getProgress());
                holder.setState(info.getState());
                // Read-only hides the close button that setState always shows.
                if (readOnly) {
                    holder.closeButton.setVisibility(GONE);
                }

                // Taps on an item cell go to onFileClick.
                holder.imageView.setOnClickListener(e -> onFileClick(holder, e));
            }
        }

        @Override
        @NonNull
        public PickerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_image_picker, null, false);
            return new PickerItemViewHolder(view);
        }
    }

    /**
     * Asks for at most 9 more files in one pick. With maxCount 20 and 5 items, the remaining 15 is
     * cut to 9.
     */
    public void pickLimitedImages() {
        int remainCount = maxCount - adapter.images.size();
        if (remainCount > 9) {
            remainCount = 9;
        }
        imageHandler.picker.setMaxSelectCount(remainCount);
        imageHandler.picker.openGallery(context);
    }

    /**
     * Allows as many files as slots remain below maxCount, with no cap of 9.
     */
    public void pickImages() {
        imageHandler.picker.setMaxSelectCount(maxCount - adapter.images.size());
        imageHandler.picker.openGallery(context);
    }

    public void startCapture(Activity currActivity) {
        imageHandler.picker.startCapture(currActivity);
    }

    public void pickCameraImages() {
        imageHandler.picker.setMaxSelectCount(maxCount - adapter.images.size());
        imageHandler.picker.openCamera(context);
    }

    public void pickFiles() {
        imageHandler.picker.setMaxSelectCount(maxCount - adapter.images.size());
        imageHandler.picker.openGallery(context);
    }

    /**
     * Does nothing while imageHandler is null.
     */
    public void uploadFiles(List<String> list) {
        if (null != imageHandler) {
            imageHandler.uploadFiles(list);
        }
    }

    public void cancelUpload() {
        if (null != imageHandler) {
            IFileUpload fileUpload = imageHandler.fileUploader;
            if (null != fileUpload) {
                fileUpload.cancelAll();
            }
        }
    }

    /**
     * Returns true for an empty list and false if any item reports isUploadComplete as false. The
     * loop checks every item.
     */
    public boolean isAllUploaded() {
        boolean isAll = true;
        for (ImageUploadInfo info : imageInfos) {
            if (!info.isUploadComplete()) {
                isAll = false;
            }
        }
        return isAll;
    }

    /**
     * Builds the grid with columnCount and creates the handler from the context cast to Activity.
     * It wires the handler's callbacks, then sets the adapter and the drag helper.
     */
    protected void initialize(Context context) {
        this.context = context;

        setLayoutManager(new GridLayoutManager(context, columnCount));

        imageHandler = new ImageHandler((Activity) context);
        // The first pick limit is the whole maxCount; the pick methods replace it with the
        // remaining slots.
        imageHandler.picker.setMaxSelectCount(maxCount);
        imageHandler.setHandlerListener(new ImageHandler.IImagHandlerListener() {
            @Override
            public void onProgress(String id, int progress) {
                // Progress for an id with no bound holder, such as an item not on screen, is
                // dropped.
                MyAdapter.PickerItemViewHolder holder = holderMap.get(id);
                if (null != holder) {
                    holder.setProgress(progress);
                }
            }

            @Override
            public void onBatchAdded(boolean success, List<ImageUploadInfo> imgInfoList) {
                // New items are appended to the shared list and every cell is rebound; the
                // listener gets only the new batch.
                imageInfos.addAll(imgInfoList);
                adapter.setImages(imageInfos);
                if (null != listener) {
                    listener.onImagesAdded(imgInfoList);
                }
            }

            @Override
            public void onUploadResult(boolean success, ImageUploadInfo info) {
                // Everything below, listener calls included, runs only when a holder is mapped to
                // info.id.
                MyAdapter.PickerItemViewHolder holder = holderMap.get(info.id);
                if (null != holder) {
                    if (success) {
                        holder.setState(UploadTask.STATE_COM);
                        if (null != listener) {
                            listener.onImageUploaded(info);
                            // onAllUploaded fires after each success that leaves no item
                            // incomplete.
                            if (isAllUploaded()) {
                                listener.onAllUploaded(imageInfos);
                            }
                        }
                    } else {
                        holder.setState(UploadTask.STATE_FAILED);
                        if (null != listener) {
                            listener.onUploadFailed(info);
                        }
                    }
                    // The cell is rebound after its state is set, so onBindViewHolder reapplies
                    // progress and state from info.
                    adapter.notifyItemChanged(holder.getAdapterPosition());
                }
            }
        });

        setAdapter(adapter);
        // Attaches a drag helper only if dragEnabled is already set; setDragTouch repeats this
        // later.
        attachItemTouchHelper();
    }

    public ImageHandler getImageHandler() {
        return imageHandler;
    }

    /**
     * Returns the shared list itself, the same object getImages returns.
     */
    public List<ImageUploadInfo> getImageInfos() {
        return imageInfos;
    }

    public List<ImageUploadInfo> getImages() {
        return imageInfos;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setAddPath(String addPath) {
        imageHandler.setAddPath(addPath);
    }

    public void setAttachmentType(String type) {
        imageHandler.setAttachmentType(type);
    }

    /**
     * Attaches or removes the drag helper at once.
     */
    public void setDragTouch(boolean isDragTouch) {
        this.dragEnabled = isDragTouch;
        attachItemTouchHelper();
    }

    public void setGridCount(int columnCount) {
        setLayoutManager(new GridLayoutManager(context, columnCount));
    }

    public void setImagePickViewListener(IImagePickerViewListener listener) {
        this.listener = listener;
    }

    /**
     * Refills the existing list instead of replacing it, so the adapter and any caller holding
     * getImageInfos keep seeing the same object.
     */
    public void setListImage(List<ImageUploadInfo> listImage) {
        imageInfos.clear();
        imageInfos.addAll(listImage);
        adapter.setImages(imageInfos);
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * Also resets the picker limit to the full maxCount. The number of cells changes only at the
     * next rebind.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        imageHandler.picker.setMaxSelectCount(maxCount);
    }

}
