/*
 * Wraps one Apache Commons Net FTPClient to connect, download and upload binary files with resume
 * support, and to stream bytes pushed in by a caller. A caller connects first, then calls
 * download, upload, uploadStream or getRemoteFileSize, then disconnect. All of these share the
 * client's connection and its current remote working directory. A download writes to a ".tmp" file
 * that is appended to on the next attempt and renamed only when the transfer completes. The
 * volatile stop flag, set by disconnect, ends a running download loop.
 */
package com.cytadex.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ArrayBlockingQueue;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

public class ContinueFTP {
    public long filesize = -1;

    private OutputStream out;

    /**
     * A single client per instance holds the connection. Directory changes made by upload or
     * uploadStream persist on it, so later relative paths resolve from there.
     */
    private FTPClient ftpClient = new FTPClient();

    /**
     * The field is volatile so that disconnect, called from another thread, is seen by the
     * download read loop on its next check.
     */
    private volatile boolean isStop = false;

    public enum UploadStatus {
        Create_Directory_Fail, // 远程服务器相应目录创建失败
        Create_Directory_Success, // 远程服务器闯将目录成功
        Upload_New_File_Success, // 上传新文件成功
        Upload_New_File_Failed, // 上传新文件失败
        File_Exits, // 文件已经存在
        Remote_Bigger_Local, // 远程文件大于本地文件
        Upload_From_Break_Success, // 断点续传成功
        Upload_From_Break_Failed, // 断点续传失败
        Delete_Remote_Faild;
        // 删除远程文件失败
    };

    public enum DownloadStatus {
        Remote_File_Noexist, // 远程文件不存在
        Local_Bigger_Remote, // 本地文件大于远程文件
        Download_From_Break_Success, // 断点下载文件成功
        Download_From_Break_Failed, // 断点下载文件失败
        Download_New_Success, // 全新下载文件成功
        Download_New_Failed;
        // 全新下载文件失败
    };

    /**
     * Callback by which a producer pushes data into the stream opened by uploadStream and then
     * ends that upload.
     */
    public interface DateRecived {
        void OnDateRecived(byte[] date);

        void OnUploadFinished();
    }

    /**
     * Progress is reported in units of step = remote size / 100 bytes. For example, with a
     * 250000-byte file the step is 2500, so after 5000 bytes the value is 2.
     */
    public interface DownloadFileProgress {
        void OnDownloadFileProgress(int progress);
    }

    /**
     * Timeouts are 150000 ms (150 s) and the send buffer is 0x10000 = 65536 bytes. Login is
     * attempted only after a positive connect reply, because && short-circuits. Any failure
     * disconnects, which also sets the stop flag, and the method returns false. An unreachable
     * host throws IOException from connect instead.
     */
    public boolean connect(String ip, int port, String username, String password)
            throws IOException {
        boolean result = false;
        ftpClient.setAutodetectUTF8(true);
        ftpClient.setConnectTimeout(150000);
        ftpClient.setDataTimeout(150000);
        ftpClient.setDefaultTimeout(150000);
        ftpClient.connect(ip, port);
        ftpClient.setSendBufferSize(0x10000);
        if (FTPReply.isPositiveCompletion(ftpClient.getReplyCode()) && ftpClient.login(username, password)) {
            result = true;
        }else{
            LogUtil.w("FTP", "connection failed, reply code: " + ftpClient.getReplyCode());
            disconnect();
        }
        return result;
    }

    public boolean download(String remote, String local, DownloadFileProgress mDownloadFileProgress) throws IOException {
        // 获取远程文件信息
        boolean mResult = false;
        // All bytes go to this temporary path, so a partial file never sits under the final name.
        String temp_local = local+".tmp";
        // The flag is cleared here so that a disconnect made before this call does not end the new
        // transfer at once.
        isStop = false;
        ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);
        // Exactly one listing entry is required; a missing path or a path that matches several
        // entries both return false.
        FTPFile[] mFiles = ftpClient.listFiles(remote);
        if (mFiles.length != 1) {
            LogUtil.w("FTP", "远程文件不存在，远程文件路径： " + remote);
            return false;
        }
        long mRemoteFileSize = mFiles[0].getSize();

        File mFile = new File(temp_local);
        if (mFile.exists()) {
            long mLocalFileSize = mFile.length();
            // A temporary file that already holds as many bytes as the remote file is left in
            // place, and the method returns false without transferring anything.
            if (mLocalFileSize >= mRemoteFileSize) {
                LogUtil.w("FTP", "本地文件大于远程文件，下载中止，本地文件路径： " + local);
                return false;
            }
            // the offset has to be set before the transfer is opened
            ftpClient.setRestartOffset(mLocalFileSize);
            InputStream inputStream = ftpClient.retrieveFileStream(remote);
            if (inputStream == null) {
                return false;
            }
            // The stream opens in append mode, so bytes received from the restart offset continue
            // the existing partial file.
            FileOutputStream mFileOutputStream = new FileOutputStream(mFile, true);
            byte[] bytes = new byte[1024];
            int c;
            long step = mRemoteFileSize / 100;
            // Without this, a file under 100 bytes would give a step of 0, and the division below
            // would throw ArithmeticException.
            if (mRemoteFileSize < 100) step = 1;
            // Progress starts from the bytes already held, so the callback fires only once a new
            // step boundary is crossed.
            long mProgress = mLocalFileSize / step;
            long process = 0;
            try {
            while (!isStop && (c = inputStream.read(bytes)) != -1) {
                mFileOutputStream.write(bytes, 0, c);
                mLocalFileSize += c;
                process = mLocalFileSize / step;
                if (process > mProgress) {
                    mProgress = process;
                    LogUtil.i("FTP", "下载进度" + process);
                    // The callback is invoked without a null check, so the caller must pass a
                    // listener.
                    mDownloadFileProgress.OnDownloadFileProgress((int) process);
                }
            }
            } finally {
                // The nested finally closes the file stream even if closing the network stream
                // throws.
                try {
                    inputStream.close();
                } finally {
                    mFileOutputStream.close();
                }
            }
            // After retrieveFileStream, completePendingCommand reads the server's
            // transfer-complete reply. It is skipped when stopped, because disconnect has already
            // aborted the transfer.
            if (!isStop) {
                ftpClient.completePendingCommand();
            }
        } else {
            InputStream inputStream = ftpClient.retrieveFileStream(remote);
            if (inputStream == null) {
                return false;
            }
            OutputStream mOutputStream = new FileOutputStream(mFile);
            byte[] bytes = new byte[1024];
            int c;
            long step = mRemoteFileSize / 100;
            if (mRemoteFileSize < 100) step = 1;
            long mLocalFileSize = 0;
            long mProgress = mLocalFileSize / step;
            long process = 0;
            try {
            while (!isStop && (c = inputStream.read(bytes)) != -1) {
                mOutputStream.write(bytes, 0, c);
                mLocalFileSize += c;
                process = mLocalFileSize / step;
                if (process > mProgress) {
                    mProgress = process;
                    LogUtil.i("FTP", "下载进度" + process);
                    mDownloadFileProgress.OnDownloadFileProgress((int) process);
                }
            }
            } finally {
                try {
                    inputStream.close();
                } finally {
                    mOutputStream.close();
                }
            }
            if (!isStop) {
                ftpClient.completePendingCommand();
            }
        }
        // A stopped download keeps its ".tmp" file and still returns true, and the next call
        // resumes from that file's length.
        if(!isStop){
            File temp = new File(local);
            mFile.renameTo(temp);
        }
        mResult = true;
        return mResult;
    }

    /**
     * If the parent directory cannot be entered, it is created one segment at a time. For
     * "/x/y/f", directory is "/x/y/": start 1, end 2 gives "x"; start 3, end 4 gives "y"; start 5
     * finds no slash (-1), so the loop ends. A remote path without "/" is stored in the current
     * working directory.
     */
    public UploadStatus upload(String local, String remote) throws IOException {
        ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);
        String remoteFileName = remote;
        if (remote.contains("/")) {
            remoteFileName = remote.substring(remote.lastIndexOf("/") + 1);
            String directory = remote.substring(0, remote.lastIndexOf("/") + 1);
            if (!directory.equalsIgnoreCase("/") && !ftpClient.changeWorkingDirectory(directory)) {
                int start = 0;
                int end = 0;
                if (directory.startsWith("/")) {
                    start = 1;
                }
                end = directory.indexOf("/", start);
                while (true) {
                    String subDirectory = remote.substring(start, end);
                    if (!ftpClient.changeWorkingDirectory(subDirectory)) {
                        if (ftpClient.makeDirectory(subDirectory)) {
                            ftpClient.changeWorkingDirectory(subDirectory);
                        } else {
                            Log.w("FTP","创建目录失败");
                            return UploadStatus.Create_Directory_Fail;
                        }
                    }
                    start = end + 1;
                    end = directory.indexOf("/", start);
                    if (end <= start) {
                        break;
                    }
                }
            }
        }

        // The name is looked up in the directory just entered; any count other than one falls
        // through to a fresh upload.
        FTPFile[] files = ftpClient.listFiles(remoteFileName);
        UploadStatus uploadStatus;
        if (files.length == 1) {
            // 远程文件大小
            long remoteSize = files[0].getSize();
            File f = new File(local);
            // 本地文件大小
            long localSize = f.length();
            if (remoteSize == localSize) {
                uploadStatus = UploadStatus.File_Exits;
            } else if (remoteSize > localSize) {
                uploadStatus = UploadStatus.Remote_Bigger_Local;
            } else {
                // 尝试移动文件内读取指针,实现断点续传
                InputStream inputStream = new FileInputStream(f);;
                if (inputStream.skip(remoteSize) == remoteSize) {
                    ftpClient.setRestartOffset(remoteSize);
                    if (ftpClient.storeFile(remoteFileName, inputStream)) {
                        uploadStatus = UploadStatus.Upload_From_Break_Success;
                    }else{
                        //如果续传不成功则重新上传
                        if(ftpClient.deleteFile(remoteFileName)){
                            inputStream.close();
                            inputStream = new FileInputStream(f);
                            if (ftpClient.storeFile(remoteFileName, inputStream)) {
                                uploadStatus = UploadStatus.Upload_New_File_Success;
                            } else {
                                uploadStatus = UploadStatus.Upload_New_File_Failed;
                            }
                        }else{
                            uploadStatus = UploadStatus.Delete_Remote_Faild;
                        }
                    }
                } else {
                    //如果续传不成功则重新上传
                    if(ftpClient.deleteFile(remoteFileName)){
                        inputStream.close();
                        inputStream = new FileInputStream(f);;
                        if (ftpClient.storeFile(remoteFileName, inputStream)) {
                            uploadStatus = UploadStatus.Upload_New_File_Success;
                        }else{
                            uploadStatus = UploadStatus.Upload_New_File_Failed;
                        }
                    }else{
                        uploadStatus = UploadStatus.Delete_Remote_Faild;
                    }
                }
                inputStream.close();
            }
        } else {
            InputStream inputStream = new FileInputStream(local);;
            if (ftpClient.storeFile(remoteFileName, inputStream)) {
                uploadStatus = UploadStatus.Upload_New_File_Success;
            } else {
                uploadStatus = UploadStatus.Upload_New_File_Failed;
            }
            inputStream.close();
        }
        return uploadStatus;
    }

    /**
     * The method only opens the store stream under "/buspad/" with GBK control encoding, and
     * installs a new mDateRecived. Bytes are sent later through OnDateRecived, and
     * OnUploadFinished closes the stream, waits 2000 ms and disconnects.
     */
    public void uploadStream(final String remote) throws IOException {
        Log.d("FTPUpLoad","begin upload");
        ftpClient.setAutodetectUTF8(true);
        ftpClient.setControlEncoding("GBK");
        ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);
        ftpClient.changeWorkingDirectory("/buspad/");
        final OutputStream output = ftpClient.storeFileStream(remote);
        mDateRecived = new DateRecived() {

            @Override
            public void OnUploadFinished() {
                try {
                    output.close();
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnDateRecived(byte[] data) {
                try {
                    Log.d("FTPUpLoad","upload length:"+data.length);
                    output.write(data);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Returns -1 unless the listing has exactly one entry.
     */
    public long getRemoteFileSize(String remote) throws IOException {
        ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);
        // 获取远程文件信息
        FTPFile[] files = ftpClient.listFiles(remote);
        long fileSize = -1;
        if (files.length != 1) {
            System.out.println("远程文件不唯一");
        } else {
            fileSize = files[0].getSize();
        }
        return fileSize;
    }

    public void disconnect() throws IOException {
        // The stop flag is set before the connection check, so a running download loop exits after
        // its current read even if the client has already dropped.
        isStop = true;
        if (ftpClient.isConnected()) {
            ftpClient.abort();
            if (out != null) {
                out.close();
            }
            ftpClient.logout();
            ftpClient.disconnect();
        }
    }

    long offectSize = 0;

    /**
     * Null until uploadStream runs, and replaced on each call.
     */
    public DateRecived mDateRecived;

    /**
     * Bounded to 30 chunks: put blocks and offer returns false while the queue is full.
     */
    public final ArrayBlockingQueue<byte[]> mReqQueue = new ArrayBlockingQueue<byte[]>(30);

}
