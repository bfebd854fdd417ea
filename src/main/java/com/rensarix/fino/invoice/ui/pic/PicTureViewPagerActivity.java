/*
 * Full-screen image viewer. toActivity puts a URL list and a start index into the intent. initView
 * reads them, shows a loading state, sets the page indicator and attaches a pager adapter. Each
 * page inflates a zoomable Fresco view and waits for its measured size. It then turns the URL into
 * a URI and requests the image resized to that size. The first load result from any page hides the
 * loading state, and a tap on the photo closes the screen. Two helpers sit beside this flow: a
 * lookup of an image already in Fresco's disk caches, and a plain file copy.
 */
package com.rensarix.fino.invoice.ui.pic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.utils.SizeUtils;
import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.rensarix.baselibrary.Logger;
import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.invoice.R;
import com.rensarix.fino.invoice.databinding.ActivityPicViewpagerBinding;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

import me.relex.photodraweeview.OnPhotoTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

public class PicTureViewPagerActivity extends MvBaseActivity<ActivityPicViewpagerBinding, MvBaseViewModel> {
    /**
     * Stays null when the intent has no URI extra; a null or empty list makes initView return
     * before any adapter is set.
     */
    private List<String> mUris;
    public static final String PARAM_URIS = "PARAM_URIS";
    public static final String PARAM_DEFAULT_SELECT = "PARAM_DEFAULT_SELECT";
    /**
     * Zero-based index of the page to open first; defaults to 0 when the extra is missing.
     */
    private int  mDefaultSelectPosition;
    /**
     * Get a file from image Uri.
     *
     * @param imageUri uri of the image.
     * @return file saved on disk.
     */
    @Nullable
    public static File getCachedImageOnDisk(Uri imageUri) {
        // Builds the same encoded cache key Fresco uses for a plain request from this URI. It
        // looks in the main disk cache first, then the small-image cache. It returns null when the
        // URI is null or neither cache holds the key.
        File localFile = null;
        if (imageUri != null) {
            CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(imageUri), null);
            if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey)) {
                BinaryResource resource = ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey);
                localFile = ((FileBinaryResource) resource).getFile();
            } else if (ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(cacheKey)) {
                BinaryResource resource = ImagePipelineFactory.getInstance().getSmallImageFileCache().getResource(cacheKey);
                localFile = ((FileBinaryResource) resource).getFile();
            }
        }
        return localFile;
    }
    /**
     * The list is passed as Serializable, so its implementation must be serializable (ArrayList
     * is). FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as an application context,
     * start the screen.
     */
    public static void toActivity(Context context ,List<String> urls,int defaultSelectPosition ) {
        Intent mIntent=new Intent(context,PicTureViewPagerActivity.class);
        mIntent.putExtra(PARAM_URIS, (Serializable) urls);
        mIntent.putExtra(PARAM_DEFAULT_SELECT,  defaultSelectPosition);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);

    }
    /**
     * 复制单个文件
     *
     * @param fromFile 待复制的文件名
     * @param toFile   目标文件名
     */
    public void copyFile(String fromFile, String toFile) {
        // Does nothing when the source is missing. Otherwise it copies in 1444-byte chunks,
        // printing the running byte count, and overwrites any existing target. Every exception is
        // caught and printed, so the caller gets no sign that the copy failed.
        try {
            File file = new File(fromFile);
            if (file.exists()) {
                try (InputStream fosfrom = new FileInputStream(fromFile);
                     //目标文件所在路径+当前文件名
                     FileOutputStream fosto = new FileOutputStream( toFile)) {
                    byte bt[] = new byte[1444];
                    int c;
                    int index = 0;
                    while ((c = fosfrom.read(bt)) != -1) {
                        index += c;
                        System.out.println(index);
                        fosto.write(bt, 0, c);
                    }
                }
            }
        } catch (Exception ex) {
            System.out.println("复制单个文件操作出错");
            ex.printStackTrace();
        }
    }
    @Override
    public void initView() {
        getToolbar().setMainTitle("查看图片");
        // Both extras are read only when the URI extra exists; otherwise the start index keeps its
        // default of 0.
        if (getIntent().hasExtra(PARAM_URIS)) {
            mUris = (List<String>) getIntent().getSerializableExtra(PARAM_URIS);
            mDefaultSelectPosition=getIntent().getIntExtra(PARAM_DEFAULT_SELECT,0);

        }
        // Returning here leaves only the toolbar title; the loading state is never shown.
        if (mUris == null || mUris.size() == 0) {
            Logger.i("CusBaseActivity","pic-----没有数据！");
            return;
        }
        // The loading state is cleared by whichever page's controller first reports a final image
        // or a failure.
        getBasePageHelper().showLoading();
        // Integer addition runs before string concatenation, so a start index of 2 with 5 URLs
        // shows "3/5".
        mBinding.tvIndicator.setText(mDefaultSelectPosition+1 + "/" + mUris.size());
        mBinding.viewPager.setAdapter(new DraweePagerAdapter());
        // An index at or beyond the list size is not applied, and the pager stays on its first
        // page.
        if (mDefaultSelectPosition < mUris.size()) {
            mBinding.viewPager.setCurrentItem(mDefaultSelectPosition);
        }
        // The listener is added after setCurrentItem, so the initial page does not pass through
        // onPageSelected; the indicator was set by hand above for that reason.
        mBinding.viewPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int currentIndex, float v, int i1) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }

                    @Override
                    public void onPageSelected(int currentIndex) {
                        mBinding.tvIndicator.setText(currentIndex + 1 + "/" + mUris.size());
                    }
                });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 预览大图 适配器
     */
    @Instrumented
    class DraweePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUris.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the view itself as its
            // key.
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // The view is inflated without attaching it to the container, because it is added
            // explicitly further down.
            final PhotoDraweeView mPhotoDraweeView = (PhotoDraweeView)
                    XMLParseInstrumentation.inflate(LayoutInflater.from(container.getContext()), R.layout.item_image_viewpager, container, false);
            // The image request is built inside the size callback so the measured width and height
            // are available for resizing.
            SizeUtils.forceGetViewSize(mPhotoDraweeView, new SizeUtils.onGetSizeListener() {
                @Override
                public void onGetSize(View view) {


                    String url = mUris.get(position);
                    String bigPhotoUrl;
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        if (url.startsWith("file:///")) {
                            bigPhotoUrl = url;
                        } else {
                            // local path without scheme
                            bigPhotoUrl = "file:///" + url;
                        }
                    } else {
                        bigPhotoUrl = url;
                    }
                    Uri uri = Uri.parse(bigPhotoUrl);

                    int width = view.getMeasuredWidth();
                    int height = view.getMeasuredHeight();
                    // Resizing to the view's measured size makes Fresco decode a smaller bitmap
                    // than the source, which limits memory use for large photos.
                    ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                            .setResizeOptions(new ResizeOptions(width, height)).build();

                    PipelineDraweeController controller = (PipelineDraweeController)
                            Fresco.newDraweeControllerBuilder().setOldController(mPhotoDraweeView.getController())
                                    .setImageRequest(request)
                                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                                        @Override
                                        public void onFailure(String id, Throwable throwable) {
                                            super.onFailure(id, throwable);
                                            // Clears the loading state on failure too, so a broken
                                            // URL does not leave the screen stuck loading.
                                            getBasePageHelper().hideLoading();
                                        }

                                        @Override
                                        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                                            super.onFinalImageSet(id, imageInfo, animatable);
                                            getBasePageHelper().hideLoading();
                                            // A null image info skips the size update but the
                                            // loading state has already been cleared.
                                            if (imageInfo == null) {
                                                return;
                                            }
                                            // Gives the zoomable view the image's real dimensions
                                            // so its scale limits and fitting match the picture.
                                            mPhotoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                                        }
                                    }).build();
                    mPhotoDraweeView.setController(controller);
                }
            });
            // A failure while adding the page is only printed; the view is still returned as the
            // page key.
            try {
                container.addView(mPhotoDraweeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPhotoDraweeView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning false leaves the long press unconsumed, so it can be handled
                    // elsewhere.
                    return false;
                }
            });
            mPhotoDraweeView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(@NonNull View view, float v, float v1) {
                    // A single tap on the photo closes the viewer.
                    finish();
                }
            });
            return mPhotoDraweeView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned as the key for this position.
            container.removeView((View) object);
        }

    }

}
