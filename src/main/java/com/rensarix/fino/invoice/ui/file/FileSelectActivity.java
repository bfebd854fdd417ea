/*
 * Lets the user pick a document from external storage and hands the chosen FileInfo back to a
 * caller-supplied listener. toActivity puts the PDF-only flag in the Intent and stores the
 * listener; initView reads the flag and starts getData. getData runs scanFile on an IO thread,
 * then builds the ViewPager2 tabs on the main thread once it completes. scanFile fills the shared
 * title and fragment lists in matching order, one entry per enum value, and the adapter and tab
 * mediator read both lists by position. A tapped row in a FileSelectFragment calls
 * setSelectFileData, which reports the file and closes the screen.
 */
package com.rensarix.fino.invoice.ui.file;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.rensarix.fino.base.image_support.utils.FileUtils;
import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.invoice.databinding.ActivitySelectFileBinding;
import com.rensarix.fino.invoice.model.FileInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 文件选择器Activity
 */
public class FileSelectActivity extends MvBaseActivity<ActivitySelectFileBinding, MvBaseViewModel> {

    // 标题
    private List<String> mListTitle = new ArrayList<>();
    // Fragment
    private List<Fragment> mListFragment = new ArrayList<>();
    // 选择文件集合
    private List<FileInfo> mListFile = new ArrayList<>();

    /**
     * Intent extra key written by toActivity and read by initView; a missing extra reads as false,
     * so the full document filter applies.
     */
    private static final String PARAM_FILTER_PDF = "FILTER_PDF";
    private boolean isFilterPDF;

    @Override
    protected void initView() {
        setToolbarTitle("选择文件");
        isFilterPDF = getIntent().getBooleanExtra(PARAM_FILTER_PDF, false);
        getBasePageHelper().showLoading();
        getData();
    }

    private void getData() {
        // Both lists are emptied first so a repeated call does not append a second set of tabs;
        // they are filled off the main thread and read only after onComplete.
        mListFragment.clear();
        mListTitle.clear();
        /// 扫描文件
        Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        // scanFile runs synchronously on the IO scheduler, and any exception it
                        // throws goes to onError instead of onComplete.
                        scanFile();
                        emitter.onComplete();
                    }
                })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object dataResponse) {

                }

                @Override
                public void onError(Throwable e) {
                    // On failure only the loading indicator is hidden; no adapter or tabs are set,
                    // so the page stays empty.
                    basePageHelper.dismissLoading();
                }

                @Override
                public void onComplete() {
                    basePageHelper.dismissLoading();
                    // The adapter is set only after the scan has filled mListFragment, so
                    // getItemCount sees the final count.
                    mBinding.viewPager.setAdapter(new FileSelectActivity.MyAdapter(getSupportFragmentManager(), getLifecycle()));
                    // Each tab label comes from mListTitle at the same index as its fragment, so
                    // both lists must keep the same length and order.
                    new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, (tab, position) -> tab.setText(mListTitle.get(position))).attach();
                }
            });
    }

    /**
     * 查找所有文件
     */
    private void scanFile() {
        // Walks the external storage root recursively (last argument true) and keeps only the
        // entries the filter accepts.
        Collection<File> files = com.blankj.utilcode.utils.FileUtils.listFilesInDirWithFilter(Environment.getExternalStorageDirectory().getAbsolutePath(), new FilenameFilter() {
            @Override
            public boolean accept(File fileDir, String fileName) {
                // 忽略隐藏文件以及路径中含有点的目录
                if (fileDir.getAbsolutePath().contains(".") || fileName.startsWith(".")) {
                    // A directory whose absolute path contains a dot anywhere, e.g.
                    // /storage/emulated/0/com.app/x, is skipped, as is any name starting with a
                    // dot.
                    return false;
                }

                File file = new File(fileDir, fileName);
                // In PDF mode only regular files recognized as PDF or OFD pass; otherwise any
                // regular file that FileUtils treats as a document passes.
                if (isFilterPDF) {
                    // 只支持选择pdf或ofd文件
                    return file.isFile() && (FileUtils.isPdfFile(file.getAbsolutePath()) || FileUtils.isOfdFile(file.getAbsolutePath()));
                } else {
                    return file.isFile() && FileUtils.isDocumentFile(file.getAbsolutePath());
                }
            }
        }, true);

        // mListFile is rebuilt from scratch, storing each accepted file's name, absolute path,
        // size in bytes and last-modified time in milliseconds.
        mListFile.clear();
        mListFile.addAll(files.stream().map(f -> {
            FileInfo fileInfo = new FileInfo();
            fileInfo.setName(f.getName());
            fileInfo.setPath(f.getAbsolutePath());
            fileInfo.setFileSize(f.getAbsoluteFile().length());
            fileInfo.setTime(f.getAbsoluteFile().lastModified());
            return fileInfo;
        }).collect(Collectors.toList()));

        if (isFilterPDF) {

            // Builds one tab per enum value in declaration order: ALL, PDF, OFD. The filter
            // matches nothing for ALL, so ALL's list becomes every scanned file; e.g. 3 .pdf and 2
            // .ofd files give the titles 全部(5), PDF(3), OFD(2).
            for (TypeFilePDF typeFile : TypeFilePDF.values()) {
                List<FileInfo> list = new ArrayList<>();
                // endsWith is case-sensitive, so a file named A.PDF appears under ALL but not
                // under PDF.
                list = mListFile.stream().filter(f -> (TypeFilePDF.PDF == typeFile && f.getName().endsWith(".pdf")) || (TypeFilePDF.OFD == typeFile && f.getName().endsWith(".ofd"))).collect(Collectors.toList());

                if (TypeFilePDF.ALL == typeFile) {
                    list.addAll(mListFile);
                }

                mListTitle.add(TypeFilePDF.titleOf(typeFile) + "(" + list.size() + ")");
                mListFragment.add(FileSelectFragment.newInstance((ArrayList<FileInfo>) list));
            }


        } else {
            // Same scheme with seven tabs; DOC, XLS and PPT each accept both the short and the
            // x-suffixed extension, e.g. report.docx counts under DOC. A file that passed the scan
            // but matches none of these suffixes still shows under ALL.
            for (TypeFile typeFile : TypeFile.values()) {
                List<FileInfo> list = mListFile.stream().filter(f -> (TypeFile.PDF == typeFile && f.getName().endsWith(".pdf")) || (TypeFile.OFD == typeFile && f.getName().endsWith(".ofd")) || (TypeFile.DOC == typeFile && (f.getName().endsWith(".doc") || f.getName().endsWith(".docx"))) || (TypeFile.XLS == typeFile && (f.getName().endsWith(".xls") || f.getName().endsWith(".xlsx"))) || (TypeFile.PPT == typeFile && (f.getName().endsWith(".ppt") || f.getName().endsWith(".pptx"))) || (TypeFile.TXT == typeFile && f.getName().endsWith(".txt"))).collect(Collectors.toList());

                if (TypeFile.ALL == typeFile) {
                    list.addAll(mListFile);
                }

                mListTitle.add(TypeFile.titleOf(typeFile) + "(" + list.size() + ")");
                mListFragment.add(FileSelectFragment.newInstance((ArrayList<FileInfo>) list));
            }
        }


    }


    /**
     * Serves the fragments already built by scanFile instead of creating new ones, so position n
     * is mListFragment.get(n).
     */
    private class MyAdapter extends FragmentStateAdapter {

        public MyAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public int getItemCount() {
            return mListFragment.size();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return mListFragment.get(position);
        }
    }

    /**
     * Tab categories for PDF mode; each title is the tab label before the count is appended, and
     * constant order is tab order.
     */
    enum TypeFilePDF {
        ALL("全部"),
        PDF("PDF"),
        OFD("OFD");

        private String title;

        TypeFilePDF(String title) {
            this.title = title;
        }


        static String titleOf(TypeFilePDF typeFile) {
            return typeFile.title;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Enum constants are single shared instances, so setTitle changes the label for every
         * later use in the process.
         */
        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Tab categories for full document mode; constant order is tab order.
     */
    enum TypeFile {

        ALL("全部"),
        PDF("PDF"),
        OFD("OFD"),
        DOC("DOC"),
        XLS("XLS"),
        PPT("PPT"),
        TXT("TXT");

        private String title;

        TypeFile(String title) {
            this.title = title;
        }


        static String titleOf(TypeFile typeFile) {
            return typeFile.title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The listener is kept in the static mListener instead of the Intent, so a later call replaces
     * the listener from an earlier one.
     */
    public static void toActivity(Context context, boolean isFilterPdf, OnFileClickListener listener) {
        Intent intent = new Intent(context, FileSelectActivity.class);
        intent.putExtra(PARAM_FILTER_PDF, isFilterPdf);
        context.startActivity(intent);
        FileSelectActivity.mListener = listener;
    }

    /**
     * Called by FileSelectFragment on a row tap; the screen finishes even when no listener is set.
     */
    public void setSelectFileData(FileInfo file) {
        if (mListener != null) {
            mListener.onFileSelected(file);
        }
        finish();
    }

    ////////////////////////////接口回调///////////////////////////
    private static OnFileClickListener mListener;

    public interface OnFileClickListener {
        void onFileSelected(FileInfo file);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when the picker is finishing, so the static field does not keep the
        // caller's listener afterwards, while a picker recreated (e.g. on rotation) still reports.
        if (isFinishing()) {
            mListener = null;
        }
    }
}
