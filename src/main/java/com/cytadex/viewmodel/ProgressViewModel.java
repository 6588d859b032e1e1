/*
 * Holds the copy progress for display: the count done, its text form, the current file label, and
 * a whole-number percentage of totalNumber.
 */
package com.cytadex.viewmodel;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

public class ProgressViewModel extends ViewModel {
    public ObservableInt completeNumber=new ObservableInt();
    public int totalNumber;
    public ObservableField<String> completeNumberStr=new ObservableField<>();
    public ObservableField<String> copyFileName=new ObservableField<>();
    public ObservableField<String> percent=new ObservableField<>();

    public ProgressViewModel(int totalNumber){
        this.totalNumber=totalNumber;
    }

    public void refreshProgressInfo(int copyNum,String copyName){
        completeNumber.set(copyNum);
        copyFileName.set("正在拷贝"+copyName);
        // Truncates toward zero: 3 of 8 gives 37.5, which shows as "37". With totalNumber 0, 0/0
        // is NaN and shows "0", while a positive count gives Infinity and shows Integer.MAX_VALUE.
        percent.set(""+(int)((double)copyNum/totalNumber*100.0));
        completeNumberStr.set(""+copyNum);
    }
}
