/*
 * Copies and deletes folder trees, copies files as bytes or with a charset change, and appends
 * timestamped lines to a log file. copyFolder uses deleteFile to overwrite and copyFile for each
 * file, and recurses into subfolders. copyFolder and appendLog only print or drop their errors,
 * while the other methods declare IOException.
 */
package com.garlelia.android.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 文件操作工类
 */
public class FileUtils {

    /**
     * 从sourcePath复制文件或目录到targetPath
     *
     * @param sourcePath
     * @param targetPath
     * @param overWrite  true-覆盖  false-不覆盖
     */
    public static void copyFolder(String sourcePath, String targetPath, boolean overWrite) {
        if (!new File(sourcePath).exists()) {
            System.out.println("copyFolder " + sourcePath + " 源文件路径不存在！");
            return;
        }

        // Any exception ends the copy where it stopped and is not reported, so the target may hold
        // only part of the source.
        try {
            // With overWrite the whole target tree is deleted first, so target files that are
            // absent from the source are gone afterwards.
            if (overWrite) {
                deleteFile(targetPath);
            }

            new File(targetPath).mkdirs(); //如果文件夹不存在 则建立新文件夹
            File[] files = new File(sourcePath).listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    File targetFile = new File(new File(targetPath).getAbsolutePath() + File.separator + files[i].getName());
                    copyFile(files[i], targetFile);
                }

                if (files[i].isDirectory()) {
                    // Nested calls pass false, because the top call's delete has already emptied
                    // the target and copyFile replaces same-named files anyway.
                    copyFolder(sourcePath + File.separator + files[i].getName(), targetPath + File.separator + files[i].getName(), false);
                }
            }
        } catch (Exception e) {
        }

    }

    public static void copyFile(File src, File dest) throws IOException {

        // A missing source returns without creating dest; an existing dest is truncated and
        // rewritten.
        if (!src.exists()) return;

        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(src));
            bos = new BufferedOutputStream(new FileOutputStream(dest));

            int len;
            byte[] buffer = new byte[5 * 1024];
            while ((len = bis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            bos.flush();
        } finally {
            if (bis != null) {
                bis.close();
            }
            if (bos != null) {
                bos.close();
            }
        }
    }

    /**
     * Converts the text encoding by reading src in srcCharset and writing dest in destCharset. An
     * unsupported charset name throws UnsupportedEncodingException, which is an IOException.
     */
    public static void copyFileWithCharset(File src, File dest, String srcCharset, String destCharset) throws IOException {

        BufferedReader reader = null;
        BufferedWriter writer = null;
        try {
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(src), srcCharset));
            writer = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(dest), destCharset));

            int pos = 0, free = 5 * 1024;
            int len; // 已读数据的长度
            char[] buffer = new char[5 * 1024];
            // Each read fills the buffer from pos into the remaining space, and the buffer is
            // written out only when full. For 12000 chars, the loop writes two full 5120-char
            // blocks and the last 1760 are written after it.
            while ((len = reader.read(buffer, pos, free)) > 0) {
                pos += len;
                free -= len;
                if (free == 0) { // 缓冲区满了先写出
                    writer.write(buffer, 0, pos);
                    pos = 0;
                    free = buffer.length;
                }
            }

            writer.write(buffer, 0, pos);
            writer.flush();
        } finally {
            if (reader != null) {
                reader.close();
            }
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * 删除文件（文件夹）
     *
     * @param filePathAndName
     *            String 文件路径及名称 如c:/fqf.txt
     * @throws IOException
     */
    public static void deleteFile(String filePathAndName)
            throws IOException {
        // A missing path only prints a message, and a plain file is deleted directly.
        File file = new File(filePathAndName);
        if (!file.exists()) {
            System.out.println("del  filepath=" + filePathAndName + "源文件路径不存在！");
        } else if(file.isDirectory()){
            // 如果下面没有文件,直接删除目录;如果下面有文件,递归删除所有文件,递归第一个文件夹,删除文件夹
            if (file.listFiles().length==0){
                file.delete();
            } else {
                File[] files =  file.listFiles();
                int length = file.listFiles().length;
                // Subfolders are emptied recursively first, because File.delete removes only an
                // empty directory. Delete results are ignored, so an entry that cannot be removed
                // stays without any error.
                for (int j=0; j<length; j++){
                    if (files[j].isDirectory()) {
                        String new_file_path = files[j].getAbsolutePath();
                        deleteFile(new_file_path);
                    }
                    files[j].delete();
                }
                file.delete();
            }
        } else {
            file.delete();

        }
    }

    public static void appendLog(String fileName, String content) {
        // Each entry is one line: the "yyyy-MM-dd HH:mm:ss" time, four spaces, the content and a
        // newline, encoded in the platform default charset.
        content = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis())) + "    " + content;

        FileOutputStream fos = null;
        try {
            // 打开一个写文件器，构造函数中的第二个参数true表示以追加形式写文件
            File file = new File(fileName);
            // Missing parent folders are not created. That failure, like a failed write, is
            // printed and the entry is dropped.
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file, true);

            fos.write(content.getBytes());
            fos.write("\n".getBytes());

            fos.close();// 关闭写文件
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
