/*
 * Binds four string values and an ElevatorInfoViewModel into a set of text views and a
 * RecyclerView. Each setter stores its value, sets one bit in mDirtyFlags, notifies property
 * listeners and requests a rebind. Changes inside the view model's three ObservableFields and its
 * merged list arrive through onFieldChange and set their own bits. executeBindings later takes and
 * clears the bits under the object lock and updates only the views whose bits are set. Four
 * inverse listeners run the other way, copying a text view's changed text back into the matching
 * setter.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cytadex.brplay.R;

public class PresentationElevator1280x800BindingImpl extends PresentationElevator1280x800Binding {

    /**
     * No included layouts, so mapBindings gets null here and hasPendingBindings only has to check
     * this object's own flags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 to 20 of the bindings array; slots 0 to 8 are not listed and are
     * located by mapBindings from the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_frame, 9);
        sViewsWithIds.put(R.id.layout_playElevator, 10);
        sViewsWithIds.put(R.id.img_weatherIcon, 11);
        sViewsWithIds.put(R.id.ly_cityaddress, 12);
        sViewsWithIds.put(R.id.img_cityaddress, 13);
        sViewsWithIds.put(R.id.layout_floor, 14);
        sViewsWithIds.put(R.id.txt_elevator_returncountExp, 15);
        sViewsWithIds.put(R.id.txt_safetytip1, 16);
        sViewsWithIds.put(R.id.img_elevatorcall, 17);
        sViewsWithIds.put(R.id.txt_safetytip2, 18);
        sViewsWithIds.put(R.id.view_coutdown, 19);
        sViewsWithIds.put(R.id.layout_play, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views used only by this class; the number in each name does not match its slot, e.g.
     * mboundView2 is slot 3 and mboundView7 is slot 8, as the constructor shows.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Receives the view model's grid layout manager and the adapter built from its list.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;

    // listeners
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Fires when mboundView2's text changes, once executeBindings has installed the watcher;
        // it reads the current text and passes it to setCity, which sets bit 0x20 and schedules a
        // rebind that writes the same string back to mboundView2.
        @Override
        public void onChange() {
            // Inverse of city is setCity(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            setCity(callbackArg_0);
        }
    };
    /**
     * Same round trip for txtAqi, feeding setAqi and bit 0x100.
     */
    private InverseBindingListener txtAqiandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of aqi is setAqi(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtAqi);
            setAqi(callbackArg_0);
        }
    };
    /**
     * Same round trip for txtTemperature, feeding setTemperature and bit 0x10.
     */
    private InverseBindingListener txtTemperatureandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of temperature is setTemperature(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtTemperature);
            setTemperature(callbackArg_0);
        }
    };
    /**
     * Same round trip for txtWeather, feeding setWeather and bit 0x40.
     */
    private InverseBindingListener txtWeatherandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of weather is setWeather(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtWeather);
            setWeather(callbackArg_0);
        }
    };

    /**
     * root must be the inflated layout; mapBindings walks it into a 21-slot array (slots 0 to 20)
     * that the private constructor unpacks.
     */
    public PresentationElevator1280x800BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PresentationElevator1280x800BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching local field ids 0 to 3 used by
        // updateRegistration and onFieldChange; the views after it become the base class's public
        // fields.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            );
        // Clearing each mapped view's tag removes the binding tags from the view tree; setRootTag
        // then tags root with this binding so it can be found again from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[5];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[6];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[7];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.mboundView7.setTag(null);
        this.txtAqi.setTag(null);
        this.txtTemperature.setTag(null);
        this.txtWeather.setTag(null);
        setRootTag(root);
        // Sets only the invalidate-all bit, so the first executeBindings writes every view and
        // installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x200 is part of every mask tested in
                // executeBindings, so no other bit is needed, and the starting value -1 is
                // replaced here.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is left, that is between a setter or observed change and the next
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its numeric variable id to the matching setter and returns false for any
     * other id, leaving state unchanged; a value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setTemperature((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setCity((java.lang.String) variable);
        }
        else if (60 == variableId) {
            setWeather((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setElevatorInfoViewModel((com.cytadex.viewmodel.ElevatorInfoViewModel) variable);
        }
        else if (5 == variableId) {
            setAqi((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store the field, set its bit under the lock, notify
     * property listeners with the variable id, then request a rebind, so the scheduled pass
     * already sees the bit.
     */
    public void setTemperature(@Nullable java.lang.String Temperature) {
        this.mTemperature = Temperature;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setCity(@Nullable java.lang.String City) {
        this.mCity = City;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setWeather(@Nullable java.lang.String Weather) {
        this.mWeather = Weather;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in all five view-model masks (0x281, 0x280, 0x282, 0x284, 0x288), so replacing
     * the view model re-reads every value taken from it and re-registers each observable.
     */
    public void setElevatorInfoViewModel(@Nullable com.cytadex.viewmodel.ElevatorInfoViewModel ElevatorInfoViewModel) {
        this.mElevatorInfoViewModel = ElevatorInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setAqi(@Nullable java.lang.String Aqi) {
        this.mAqi = Aqi;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Called when an observable registered in slot localFieldId reports a change; slots 0 to 3
     * hold rightNum, returnCount, elevatorPropertyList and leftNum, as registered in
     * executeBindings. Returning true asks for a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeElevatorInfoViewModelRightNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeElevatorInfoViewModelReturnCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeElevatorInfoViewModelElevatorPropertyList((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
            case 3 :
                return onChangeElevatorInfoViewModelLeftNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the id used for a change to the whole value, sets bit 0x1; any other id
     * returns false and schedules nothing.
     */
    private boolean onChangeElevatorInfoViewModelRightNum(androidx.databinding.ObservableField<java.lang.String> ElevatorInfoViewModelRightNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for returnCount, bit 0x2.
     */
    private boolean onChangeElevatorInfoViewModelReturnCount(androidx.databinding.ObservableField<java.lang.String> ElevatorInfoViewModelReturnCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the merged list, bit 0x4.
     */
    private boolean onChangeElevatorInfoViewModelElevatorPropertyList(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ElevatorInfoViewModelElevatorPropertyList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for leftNum, bit 0x8.
     */
    private boolean onChangeElevatorInfoViewModelLeftNum(androidx.databinding.ObservableField<java.lang.String> ElevatorInfoViewModelLeftNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the flags under the lock means a setter called while this runs sets a
     * fresh bit for the next pass instead of being lost. Example: after setCity alone the copy is
     * 0x20, so only the 0x220 test passes, the 0x28f block is skipped and the view model is not
     * read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep this pass consistent if a setter replaces a field meanwhile; the
        // view-model values start as null, so with no view model those views receive null.
        java.lang.String temperature = mTemperature;
        java.lang.String city = mCity;
        java.lang.String weather = mWeather;
        com.cytadex.viewmodel.ElevatorInfoViewModel elevatorInfoViewModel = mElevatorInfoViewModel;
        java.lang.String aqi = mAqi;
        java.lang.String elevatorInfoViewModelRightNumGet = null;
        androidx.recyclerview.widget.GridLayoutManager elevatorInfoViewModelGridLayoutManager = null;
        androidx.databinding.ObservableField<java.lang.String> elevatorInfoViewModelRightNum = null;
        java.lang.String elevatorInfoViewModelReturnCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> elevatorInfoViewModelReturnCount = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> elevatorInfoViewModelElevatorPropertyList = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind elevatorInfoViewModelOnItemBind2 = null;
        java.lang.String elevatorInfoViewModelLeftNumGet = null;
        androidx.databinding.ObservableField<java.lang.String> elevatorInfoViewModelLeftNum = null;

        // 0x28f joins the invalidate-all bit, the view-model bit and the four observable bits; if
        // none is set, nothing is read from the view model.
        if ((dirtyFlags & 0x28fL) != 0) {


            if ((dirtyFlags & 0x281L) != 0) {

                    if (elevatorInfoViewModel != null) {
                        // read ViewModel.rightNum
                        elevatorInfoViewModelRightNum = elevatorInfoViewModel.rightNum;
                    }
                    // Registers slot 0 even when rightNum is null, which detaches the listener
                    // from any field seen in an earlier pass.
                    updateRegistration(0, elevatorInfoViewModelRightNum);


                    if (elevatorInfoViewModelRightNum != null) {
                        // read ViewModel.rightNum.get()
                        elevatorInfoViewModelRightNumGet = elevatorInfoViewModelRightNum.get();
                    }
            }
            // gridLayoutManager is a plain field with no observable slot, so it is re-read only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x280L) != 0) {


                    if (elevatorInfoViewModel != null) {
                        // read ViewModel.gridLayoutManager
                        elevatorInfoViewModelGridLayoutManager = elevatorInfoViewModel.gridLayoutManager;
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    if (elevatorInfoViewModel != null) {
                        // read ViewModel.returnCount
                        elevatorInfoViewModelReturnCount = elevatorInfoViewModel.returnCount;
                    }
                    updateRegistration(1, elevatorInfoViewModelReturnCount);


                    if (elevatorInfoViewModelReturnCount != null) {
                        // read ViewModel.returnCount.get()
                        elevatorInfoViewModelReturnCountGet = elevatorInfoViewModelReturnCount.get();
                    }
            }
            // The list and onItemBind2 are read together because both go into the same setAdapter
            // call; only the list is registered, in slot 2.
            if ((dirtyFlags & 0x284L) != 0) {

                    if (elevatorInfoViewModel != null) {
                        // read ViewModel.elevatorPropertyList
                        elevatorInfoViewModelElevatorPropertyList = elevatorInfoViewModel.elevatorPropertyList;
                        // read ViewModel.onItemBind2
                        elevatorInfoViewModelOnItemBind2 = elevatorInfoViewModel.onItemBind2;
                    }
                    updateRegistration(2, elevatorInfoViewModelElevatorPropertyList);
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (elevatorInfoViewModel != null) {
                        // read ViewModel.leftNum
                        elevatorInfoViewModelLeftNum = elevatorInfoViewModel.leftNum;
                    }
                    updateRegistration(3, elevatorInfoViewModelLeftNum);


                    if (elevatorInfoViewModelLeftNum != null) {
                        // read ViewModel.leftNum.get()
                        elevatorInfoViewModelLeftNumGet = elevatorInfoViewModelLeftNum.get();
                    }
            }
        }
        // From here each view is written only when its own bit, the invalidate-all bit or, for
        // view-model values, bit 0x80 is set.
        if ((dirtyFlags & 0x220L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, city);
        }
        // Text watchers are installed only on a full invalidate, so the inverse listeners are
        // attached once rather than on every pass.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAqi, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAqiandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtTemperature, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtTemperatureandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtWeather, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtWeatherandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            // mboundView3 shows leftNum, mboundView5 rightNum and mboundView6 returnCount, each
            // taken from its ObservableField's current value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, elevatorInfoViewModelLeftNumGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, elevatorInfoViewModelRightNumGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, elevatorInfoViewModelReturnCountGet);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // Runs before setAdapter in the same pass, so the layout manager is in place when the
            // adapter is attached.
            this.mboundView7.setLayoutManager(elevatorInfoViewModelGridLayoutManager);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            // Builds an item binding from onItemBind2 and binds the merged list to mboundView7;
            // the remaining four arguments are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView7, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(elevatorInfoViewModelOnItemBind2), elevatorInfoViewModelElevatorPropertyList, null, null, null, null);
        }
        // aqi uses bit 0x100, so its mask with the invalidate-all bit is 0x300.
        if ((dirtyFlags & 0x300L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAqi, aqi);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTemperature, temperature);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtWeather, weather);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): elevatorInfoViewModel.rightNum
        flag 1 (0x2L): elevatorInfoViewModel.returnCount
        flag 2 (0x4L): elevatorInfoViewModel.elevatorPropertyList
        flag 3 (0x8L): elevatorInfoViewModel.leftNum
        flag 4 (0x10L): temperature
        flag 5 (0x20L): city
        flag 6 (0x40L): weather
        flag 7 (0x80L): elevatorInfoViewModel
        flag 8 (0x100L): aqi
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
