package com.cytadex.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.cytadex.util.LogUtil;

import java.io.File;
import java.util.Locale;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.fbreader.FBReaderApp;

/**
 * Hands a book that the reader cannot show to another app (ACTION_VIEW through the app's
 * FileProvider); without such an app a toast says so.
 */
public class ExternalFileOpener2 implements FBReaderApp.ExternalFileOpener {

  private final Activity activity;

  public ExternalFileOpener2(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void openFile(Book book, Bookmark bookmark) {
    File file = new File(book.getPath());
    int dot = file.getName().lastIndexOf('.');
    String extension = dot >= 0 ? file.getName().substring(dot + 1).toLowerCase(Locale.ROOT) : "";
    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    try {
      Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName(), file);
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setDataAndType(uri, type != null ? type : "*/*");
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
      activity.startActivity(intent);
    } catch (Exception e) {
      LogUtil.i("ExternalFileOpener2", "no app opens " + file + ": " + e);
      Toast.makeText(activity, "无法打开: " + file.getName(), Toast.LENGTH_SHORT).show();
    }
  }
}
