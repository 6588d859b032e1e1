/*
 * Keeps the presentation_elevator views in step with an ElevatorInfoViewModel and four strings
 * through a dirty-bit scheme. Each setter, and each watched observable field, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes a snapshot of the bits and clears
 * them under the object lock, then updates only the views whose inputs changed. Four members of
 * the view model are watched through listener slots 0 to 3, and each pass that rereads them renews
 * those slots. The city, temperature, weather and air-quality views also send edits back through
 * inverse listeners, so those four strings are two-way.
 */
package com.cytadex.brplay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.viewmodel.ElevatorInfoViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class PresentationElevatorBindingImpl extends PresentationElevatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id are found by id and stored at indices 9 to 18. Indices 0 to 8
        // hold the root and the bound views, which mapBindings finds through their binding tags;
        // no included layouts exist, hence the null sIncludes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_playElevator, 9);
        sViewsWithIds.put(R.id.img_weatherIcon, 10);
        sViewsWithIds.put(R.id.ly_cityaddress, 11);
        sViewsWithIds.put(R.id.img_cityaddress, 12);
        sViewsWithIds.put(R.id.layout_floor, 13);
        sViewsWithIds.put(R.id.txt_elevator_returncountExp, 14);
        sViewsWithIds.put(R.id.txt_safetytip1, 15);
        sViewsWithIds.put(R.id.img_elevatorcall, 16);
        sViewsWithIds.put(R.id.txt_safetytip2, 17);
        sViewsWithIds.put(R.id.layout_play, 18);
    }
    // views
    @NonNull
    private final TextView mboundView3;
    /**
     * Bound views 5, 6 and 7 show the model's leftNum, rightNum and returnCount one way only.
     * mboundView3 above shows the city and is two-way.
     */
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    /**
     * Shows elevatorPropertyList; the view model supplies both its layout manager and its item
     * binding.
     */
    @NonNull
    private final RecyclerView mboundView8;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited city text back into the binding
            String city = TextViewBindingAdapter.getTextString(mboundView3);
            // setCity raises bit 0x20 and requests a rebind, so the next pass writes the same
            // string back. TextViewBindingAdapter.setText leaves equal text alone, which keeps the
            // edit from looping.
            setCity(city);
        }
    };
    /**
     * The same round trip applies to the air-quality, temperature and weather listeners, through
     * bits 0x100, 0x10 and 0x40.
     */
    private InverseBindingListener txtAqiandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited AQI text back into the binding
            String aqi = TextViewBindingAdapter.getTextString(txtAqi);
            setAqi(aqi);
        }
    };
    private InverseBindingListener txtTemperatureandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited temperature text back into the binding
            String temperature = TextViewBindingAdapter.getTextString(txtTemperature);
            setTemperature(temperature);
        }
    };
    private InverseBindingListener txtWeatherandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited weather text back into the binding
            String weather = TextViewBindingAdapter.getTextString(txtWeather);
            setWeather(weather);
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    public PresentationElevatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the total number of view slots (indices 0 to 18) that mapBindings fills from the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PresentationElevatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields match the listener slots 0 to 3 used by updateRegistration. The array
        // indices follow the layout mapping; for example, txtTemperature is at 1 and txtAqi is at
        // 4.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags used to locate bound views. The root instead receives this binding
        // through setRootTag, so a later bind on it finds this instance.
        this.layoutFrame.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.txtAqi.setTag(null);
        this.txtTemperature.setTag(null);
        this.txtWeather.setTag(null);
        setRootTag(root);
        // Views show data only after this first full pass runs, or when executePendingBindings is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map for mDirtyFlags: 0x1 rightNum, 0x2 returnCount, 0x4
                // elevatorPropertyList, 0x8 leftNum, 0x10 temperature, 0x20 city, 0x40 weather,
                // 0x80 view model, 0x100 aqi, 0x200 full rebind. Every mask in executeBindings
                // includes 0x200, so assigning it alone still refreshes every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps the library's variable ids to setters; each setter passes the same id to
        // notifyPropertyChanged. An unknown id returns false, so the caller can tell the variable
        // is not in this layout. A value of the wrong type throws ClassCastException at the cast.
        if (45 == variableId) {
            setTemperature((String) variable);
        }
        else if (8 == variableId) {
            setCity((String) variable);
        }
        else if (60 == variableId) {
            setWeather((String) variable);
        }
        else if (19 == variableId) {
            setElevatorInfoViewModel((ElevatorInfoViewModel) variable);
        }
        else if (5 == variableId) {
            setAqi((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTemperature(@Nullable String Temperature) {
        // Order in every setter: store the field, set its bit under the lock, notify property
        // observers, then request a rebind.
        this.mTemperature = Temperature;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setCity(@Nullable String City) {
        this.mCity = City;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setWeather(@Nullable String Weather) {
        this.mWeather = Weather;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setElevatorInfoViewModel(@Nullable ElevatorInfoViewModel ElevatorInfoViewModel) {
        // 0x80 is part of every view-model mask, so replacing the model refreshes all model-driven
        // views and re-points the four listener slots.
        this.mElevatorInfoViewModel = ElevatorInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setAqi(@Nullable String Aqi) {
        this.mAqi = Aqi;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 rightNum, 1 returnCount, 2
        // elevatorPropertyList, 3 leftNum. Returning true makes the base class schedule a rebind;
        // false ignores the event.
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
    private boolean onChangeElevatorInfoViewModelRightNum(androidx.databinding.ObservableField<java.lang.String> ElevatorInfoViewModelRightNum, int fieldId) {
        // fieldId 0 is the whole-object id that ObservableField.set reports, so any new value sets
        // 0x1. Events with other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevatorInfoViewModelReturnCount(androidx.databinding.ObservableField<java.lang.String> ElevatorInfoViewModelReturnCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevatorInfoViewModelElevatorPropertyList(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ElevatorInfoViewModelElevatorPropertyList, int fieldId) {
        // List changes also arrive with fieldId 0, so any change to the merged list sets 0x4, and
        // the next pass calls setAdapter again with it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevatorInfoViewModelLeftNum(androidx.databinding.ObservableField<java.lang.String> ElevatorInfoViewModelLeftNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. Bits that other threads set during the pass land in
        // the cleared field and trigger a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String temperature = mTemperature;
        java.lang.String city = mCity;
        java.lang.String weather = mWeather;
        androidx.databinding.ObservableField<java.lang.String> elevatorInfoViewModelRightNum = null;
        java.lang.String elevatorInfoViewModelRightNumJavaLangStringNull = null;
        com.cytadex.viewmodel.ElevatorInfoViewModel elevatorInfoViewModel = mElevatorInfoViewModel;
        java.lang.String aqi = mAqi;
        androidx.recyclerview.widget.GridLayoutManager elevatorInfoViewModelGridLayoutManager = null;
        androidx.databinding.ObservableField<java.lang.String> elevatorInfoViewModelReturnCount = null;
        java.lang.String elevatorInfoViewModelReturnCountJavaLangStringNull = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> elevatorInfoViewModelElevatorPropertyList = null;
        androidx.databinding.ObservableField<java.lang.String> elevatorInfoViewModelLeftNum = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> elevatorInfoViewModelOnItemBind2 = null;
        java.lang.String elevatorInfoViewModelLeftNumJavaLangStringNull = null;

        // 0x28f collects the bits that need the model: its four watched fields, the model itself
        // and the full rebind. Example: setCity alone gives flags 0x20, and 0x20 & 0x28f is 0, so
        // no model field is reread and only mboundView3 is updated below.
        if ((dirtyFlags & 0x28fL) != 0) {


            if ((dirtyFlags & 0x281L) != 0) {

                    // A null model leaves every model local null. Its text views then get null
                    // text, and the slot below is released.
                    if (elevatorInfoViewModel != null) {
                        // read ElevatorInfoViewModel.rightNum
                        elevatorInfoViewModelRightNum = elevatorInfoViewModel.rightNum;
                    }
                    // Points slot 0 at the current rightNum, so a field from a replaced model
                    // stops triggering onFieldChange and the new one starts to.
                    updateRegistration(0, elevatorInfoViewModelRightNum);


                    if (elevatorInfoViewModelRightNum != null) {
                        // read ElevatorInfoViewModel.rightNum.get()
                        elevatorInfoViewModelRightNumJavaLangStringNull = elevatorInfoViewModelRightNum.get();
                    }
            }
            // The grid layout manager is not watched, so it is reread only on a model change or a
            // full rebind (0x280).
            if ((dirtyFlags & 0x280L) != 0) {

                    if (elevatorInfoViewModel != null) {
                        // read ElevatorInfoViewModel.gridLayoutManager
                        elevatorInfoViewModelGridLayoutManager = elevatorInfoViewModel.gridLayoutManager;
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    if (elevatorInfoViewModel != null) {
                        // read ElevatorInfoViewModel.returnCount
                        elevatorInfoViewModelReturnCount = elevatorInfoViewModel.returnCount;
                    }
                    updateRegistration(1, elevatorInfoViewModelReturnCount);


                    if (elevatorInfoViewModelReturnCount != null) {
                        // read ElevatorInfoViewModel.returnCount.get()
                        elevatorInfoViewModelReturnCountJavaLangStringNull = elevatorInfoViewModelReturnCount.get();
                    }
            }
            // Only elevatorPropertyList is watched, in slot 2; onItemBind2 is simply reread
            // alongside it.
            if ((dirtyFlags & 0x284L) != 0) {

                    if (elevatorInfoViewModel != null) {
                        // read ElevatorInfoViewModel.elevatorPropertyList
                        elevatorInfoViewModelElevatorPropertyList = elevatorInfoViewModel.elevatorPropertyList;
                        // read ElevatorInfoViewModel.onItemBind2
                        elevatorInfoViewModelOnItemBind2 = elevatorInfoViewModel.onItemBind2;
                    }
                    updateRegistration(2, elevatorInfoViewModelElevatorPropertyList);
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (elevatorInfoViewModel != null) {
                        // read ElevatorInfoViewModel.leftNum
                        elevatorInfoViewModelLeftNum = elevatorInfoViewModel.leftNum;
                    }
                    updateRegistration(3, elevatorInfoViewModelLeftNum);


                    if (elevatorInfoViewModelLeftNum != null) {
                        // read ElevatorInfoViewModel.leftNum.get()
                        elevatorInfoViewModelLeftNumJavaLangStringNull = elevatorInfoViewModelLeftNum.get();
                    }
            }
        }
        // 0x220 is 0x200 | 0x20: city text is written on a city change or a full rebind.
        if ((dirtyFlags & 0x220L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, city);
        }
        // Watchers are attached only on the full-rebind pass. Each one calls its inverse listener
        // after every text edit; the before-change and on-change hooks are left null.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAqi, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtAqiandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtTemperature, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtTemperatureandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtWeather, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtWeatherandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            // The left, right and return-count values are shown exactly as the fields hold them; a
            // null field or a null model gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, elevatorInfoViewModelLeftNumJavaLangStringNull);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, elevatorInfoViewModelRightNumJavaLangStringNull);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, elevatorInfoViewModelReturnCountJavaLangStringNull);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // A null model passes null here, which removes the RecyclerView's layout manager.
            this.mboundView8.setLayoutManager(elevatorInfoViewModelGridLayoutManager);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            // Wraps onItemBind2 in an ItemBinding and gives it, with the list, to the
            // collection-adapter library. The four nulls leave the remaining options to the
            // library.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView8, BindingCollectionAdapters.toItemBinding(elevatorInfoViewModelOnItemBind2), elevatorInfoViewModelElevatorPropertyList, null, null, null, null);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Air quality, temperature and weather each refresh on their own bit or a full rebind:
            // 0x300, 0x210 and 0x240.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAqi, aqi);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTemperature, temperature);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtWeather, weather);
        }
    }
}
