/*
 * Static helpers that turn image files, Bitmaps and text into Base64 strings and back, and write
 * decoded bytes or Bitmaps to disk. picListToString runs PathToBase64String over each path in a
 * list. The methods share no state.
 */
package com.example.a14409.overtimerecord.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FileUtils {
    /**
     * 压缩并回显本地图片
     * @param pathName
     * @return base64 字符串
     */
    public static String PathToBase64String(String pathName)
    {
        String base64Str = null;
        // A null or empty path skips image loading and yields an empty string, so callers get ""
        // rather than null.
        if(null != pathName && pathName.length() > 0)
        {
            Bitmap bm = ImageFactory.compressImageFromFile(pathName);

            ByteArrayOutputStream bos=new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);//参数100表示不压缩
            byte[] bytes=bos.toByteArray();

            base64Str = Base64.encodeToString(bytes, Base64.DEFAULT);
        }
        else
        {
            base64Str = "";
        }
        return base64Str;
    }

    /**
     * 将String转为base64
     * @param str
     * @return
     */
    public static String StringToBase64String(String str)
    {
        // getBytes uses the platform default charset, so decoding must use the same charset to get
        // the text back.
        return Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
    }

    /**
     * 将String转为bitmap
     * @param base64Data
     * @return
     */
    public static Bitmap base64StrToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a decodable image; malformed Base64
        // makes decode throw IllegalArgumentException before that.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String bitmapToString(Bitmap bitmap){
        //将Bitmap转换成字符串
        ByteArrayOutputStream bStream=new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored and the pixels survive exactly,
        // unlike the JPEG route in PathToBase64String.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
        byte[] bytes=bStream.toByteArray();
        return Base64.encodeToString(bytes,Base64.DEFAULT);
    }

    /**
     * 把base64转为文件
     * @param base64Code
     * @param targetPath
     * @throws IOException
     */
    public static void decoderBase64File(String base64Code,String targetPath) throws IOException {

        byte[] buffer=Base64.decode(base64Code,Base64.DEFAULT);
        File file=new File(targetPath);
        if (!file.exists()) {
            file.createNewFile();
        }

        // Opening the stream truncates any existing file, so the target ends up holding exactly
        // the decoded bytes; try-with-resources closes it even if write throws.
        try (FileOutputStream out=new FileOutputStream(targetPath)) {
            out.write(buffer);
        }
    }

    //用当前时间给取得的图片命名
    public static String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted IMG is literal text and the rest is date and time to the second, so two calls
        // within the same second return the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    public static String getPhotoPath(Context context,Intent intent) {
        Uri uri = intent.getData();
        String uri_path = uri.getPath();
        String uri_name = uri_path.substring(uri_path.lastIndexOf("/") + 1);
        String photoPath;
        // 若图片名称长度有".jpg"或".png"后缀，直接通过Uri获得路径
        if (uri_name.lastIndexOf(".") != -1 && (uri_name.substring(uri_name.lastIndexOf(".")).toLowerCase().equals(".jpg") || uri_name.substring(uri_name.lastIndexOf(".")).toLowerCase().equals(".png"))) {
            photoPath = uri.getPath();
        } else { // 若图片名称长度无后缀，通过查询数据库得到文件路径
            String[] proj = {MediaStore.Images.Media.DATA};
            // context must be an Activity, or the cast throws ClassCastException; managedQuery
            // ties the cursor's lifecycle to that Activity.
            Cursor cursor = ((Activity) context).managedQuery(uri, proj, null, null, null);
            int actual_image_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // Null when the query matched no image.
            photoPath = cursor.moveToFirst() ? cursor.getString(actual_image_column_index) : null;

        }
        return photoPath;
    }


    /**
     * 将path集转为base64集
     */
    public static ArrayList<String> picListToString(ArrayList<String> list) {
        ArrayList<String> base64Str = new ArrayList<>();
        int num = list.size();
        // The list must be non-empty; a trailing empty entry is dropped, e.g. [a.jpg, b.jpg, ""]
        // yields two strings, while empty entries elsewhere still map to "".
        if (!(list.get(list.size() - 1).length() > 0)) {
            num = num - 1;
        }
        for (int i = 0; i < num; i++) {
            base64Str.add(FileUtils.PathToBase64String(list.get(i)));
        }
        return base64Str;
    }

    /**
     * 保存截图
     *
     * @param bmp
     */
    public static void saveBitmap(String pathName, Bitmap bmp) {
        File f = new File(pathName);
        if (f.exists()) {
            f.delete();
        }
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (FileNotFoundException e) {
            // Errors are printed and swallowed, so the caller gets no sign that the save failed.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
