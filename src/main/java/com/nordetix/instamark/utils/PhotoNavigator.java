/*
 * Sharing helpers. sharePhoto converts a file Uri through toContentUri and opens the system
 * chooser for one image. queryShareApps lists the activities that accept ACTION_SEND_MULTIPLE
 * images, as ShareApp entries with icon, label, class name and package name.
 */
package com.nordetix.instamark.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.nordetix.instamark.bean.ShareApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 照片分享：单张交给系统分享，多张列出可接收图片的应用
 */
public class PhotoNavigator
{

    /**
     * 分享单张照片
     * 
     * @param finish 分享后是否关闭当前界面
     */
    public static void sharePhoto(Activity activity, Uri uri, boolean finish)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // Another app can't read a file in this app's folder, so the file goes as a content Uri,
        // readable through the grant flag below.
        intent.putExtra(Intent.EXTRA_STREAM, toContentUri(activity, uri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
        // When finish is true, the calling screen closes right after starting the chooser.
        if (finish)
        {
            activity.finish();
        }
    }

    /**
     * 可接收多张图片的应用
     * 
     * @param packageName 只列出该包的应用；null 列出全部
     */
    public static List<ShareApp> queryShareApps(Context context, String packageName)
    {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        // A null package leaves the intent unrestricted, so every matching activity is listed.
        intent.setPackage(packageName);
        PackageManager pm = context.getPackageManager();
        List<ShareApp> apps = new ArrayList<ShareApp>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0))
        {
            // Icon and label are loaded through the PackageManager for each match.
            apps.add(new ShareApp(info.loadIcon(pm), info.loadLabel(pm).toString(),
                    info.activityInfo.name, info.activityInfo.packageName));
        }
        return apps;
    }

    /**
     * 应用私有目录中的文件转为其他应用可读的 content Uri
     */
    public static Uri toContentUri(Context context, Uri fileUri)
    {
        // The authority is the package name plus ".fileprovider", which FileProvider requires to
        // match a declared provider. Only the Uri's path is used, so it must be a file Uri.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                new File(fileUri.getPath()));
    }
}
