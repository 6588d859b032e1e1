/*
 * Keeps the views of an elevator title layout in step with an ElevatorTitleViewModel in both
 * directions. Seven observable fields of the view model (five strings and two drawables) are
 * watched as local fields 0 to 6. A change in any of them, a new view model or a full invalidation
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits under the lock, reads only the fields whose bits are set and writes their values into the
 * text and image views. Going the other way, five InverseBindingListener fields copy text edited
 * in the five text views back into the matching string fields; they are attached as text watchers
 * only after a full invalidation.
 */
package com.cytadex.brplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.brplay.R;

/**
 * The view fields used here but not declared here (imgCityaddress, lyElevatortitle, txtCity,
 * txtTemperature, txtWeather) and mElevatorTitleViewModel come from the ElevatorTitleBinding base
 * class. This class adds the dirty-bit bookkeeping, the field listeners and the view updates.
 */
public class ElevatorTitleBindingImpl extends ElevatorTitleBinding  {

    /**
     * There are no included layouts, so mapBindings creates no child bindings and
     * hasPendingBindings needs to look only at this object's own bits.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression are listed here so that mapBindings still
     * places them in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // img_iconspeed goes into slot 8, the last of the nine slots that the public constructor
        // asks mapBindings to fill.
        sViewsWithIds.put(R.id.img_iconspeed, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * mboundView1 shows speedO, mboundView2 shows floorO and mboundView7 shows
     * weatherIconDrawable. These three views are reached only through bindings slots 1, 2 and 7,
     * so they are kept as private fields here.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text of mboundView1 changes, reads it as a String and stores it in
        // viewModel.speedO. When either the view model or speedO is null, the edit is dropped and
        // the view keeps text that is stored nowhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.speedO.set(mboundView1.getText())
            //         is viewModel.speedO.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.speedO
            androidx.databinding.ObservableField<java.lang.String> viewModelSpeedO = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.speedO != null
            boolean viewModelSpeedOJavaLangObjectNull = false;
            // viewModel
            com.cytadex.viewmodel.ElevatorTitleViewModel viewModel = mElevatorTitleViewModel;



            // A null view model means nothing is bound yet, so there is no field to receive the
            // text.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSpeedO = viewModel.speedO;

                viewModelSpeedOJavaLangObjectNull = (viewModelSpeedO) != (null);
                if (viewModelSpeedOJavaLangObjectNull) {




                    // Setting the field notifies the listener registered in slot 3, which sets bit
                    // 0x8 and schedules a pass that writes the same value back into mboundView1.
                    viewModelSpeedO.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the speed listener, for mboundView2 and floorO. A successful set raises bit
     * 0x40 through slot 6.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.floorO.set(mboundView2.getText())
            //         is viewModel.floorO.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel.floorO != null
            boolean viewModelFloorOJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.floorO
            androidx.databinding.ObservableField<java.lang.String> viewModelFloorO = null;
            // viewModel
            com.cytadex.viewmodel.ElevatorTitleViewModel viewModel = mElevatorTitleViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFloorO = viewModel.floorO;

                // The field is checked separately because a view model may exist while floorO is
                // still null.
                viewModelFloorOJavaLangObjectNull = (viewModelFloorO) != (null);
                if (viewModelFloorOJavaLangObjectNull) {




                    viewModelFloorO.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for txtCity and cityO. A successful set raises bit 0x4 through slot 2.
     */
    private androidx.databinding.InverseBindingListener txtCityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cityO.set(txtCity.getText())
            //         is viewModel.cityO.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtCity);
            // localize variables for thread safety
            // viewModel
            com.cytadex.viewmodel.ElevatorTitleViewModel viewModel = mElevatorTitleViewModel;
            // viewModel.cityO != null
            boolean viewModelCityOJavaLangObjectNull = false;
            // viewModel.cityO
            androidx.databinding.ObservableField<java.lang.String> viewModelCityO = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCityO = viewModel.cityO;

                viewModelCityOJavaLangObjectNull = (viewModelCityO) != (null);
                if (viewModelCityOJavaLangObjectNull) {




                    viewModelCityO.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for txtTemperature and temperatureO. A successful set raises bit 0x2 through
     * slot 1.
     */
    private androidx.databinding.InverseBindingListener txtTemperatureandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.temperatureO.set(txtTemperature.getText())
            //         is viewModel.temperatureO.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtTemperature);
            // localize variables for thread safety
            // viewModel
            com.cytadex.viewmodel.ElevatorTitleViewModel viewModel = mElevatorTitleViewModel;
            // viewModel.temperatureO != null
            boolean viewModelTemperatureOJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.temperatureO
            androidx.databinding.ObservableField<java.lang.String> viewModelTemperatureO = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTemperatureO = viewModel.temperatureO;

                viewModelTemperatureOJavaLangObjectNull = (viewModelTemperatureO) != (null);
                if (viewModelTemperatureOJavaLangObjectNull) {




                    viewModelTemperatureO.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for txtWeather and weatherO. A successful set raises bit 0x10 through slot 4.
     */
    private androidx.databinding.InverseBindingListener txtWeatherandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.weatherO.set(txtWeather.getText())
            //         is viewModel.weatherO.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtWeather);
            // localize variables for thread safety
            // viewModel
            com.cytadex.viewmodel.ElevatorTitleViewModel viewModel = mElevatorTitleViewModel;
            // viewModel.weatherO != null
            boolean viewModelWeatherOJavaLangObjectNull = false;
            // viewModel.weatherO
            androidx.databinding.ObservableField<java.lang.String> viewModelWeatherO = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWeatherO = viewModel.weatherO;

                viewModelWeatherOJavaLangObjectNull = (viewModelWeatherO) != (null);
                if (viewModelWeatherOJavaLangObjectNull) {




                    viewModelWeatherO.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a nine-slot array (indexes 0 to 8) from the tagged views
     * and from sViewsWithIds. The private constructor then unpacks that array.
     */
    public ElevatorTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ElevatorTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, matching slots 0 to 6 in onFieldChange. The
        // slots passed here become the base class's view fields, so this order must match the base
        // constructor's parameter order.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // The tags that marked these views for lookup are cleared after mapping, so the views'
        // tags are free for other use.
        this.imgCityaddress.setTag(null);
        this.lyElevatortitle.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.txtCity.setTag(null);
        this.txtTemperature.setTag(null);
        this.txtWeather.setTag(null);
        // Stores this binding on the root view so that a later lookup on that view finds this same
        // binding.
        setRootTag(root);
        // Ends construction by marking everything dirty, so the first pass both fills every view
        // and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x100 is enough. Every mask tested in executeBindings includes
                // 0x100, so this one bit rereads all seven fields and is also the only bit that
                // installs the text watchers.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations made in a
        // row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is accepted; the setter passes the same id to notifyPropertyChanged.
        // A value of the wrong type throws ClassCastException at the cast. Any other id leaves the
        // binding untouched and returns false, so the caller can tell that the variable does not
        // belong to this layout.
        if (21 == variableId) {
            setElevatorTitleViewModel((com.cytadex.viewmodel.ElevatorTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setElevatorTitleViewModel(@Nullable com.cytadex.viewmodel.ElevatorTitleViewModel ElevatorTitleViewModel) {
        // The reference is stored before the lock is taken, and only the bit is set under the
        // lock.
        this.mElevatorTitleViewModel = ElevatorTitleViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every field mask, so a new view model makes the next pass reread
            // all seven fields and move each registration to the new model's fields.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that its view model property changed, using the same id
        // that setVariable accepts.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change. localFieldId is the slot passed to
        // updateRegistration and selects which dirty bit to set. Returning true makes the caller
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeElevatorTitleViewModelAddressIconDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeElevatorTitleViewModelTemperatureO((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeElevatorTitleViewModelCityO((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeElevatorTitleViewModelSpeedO((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeElevatorTitleViewModelWeatherO((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeElevatorTitleViewModelWeatherIconDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 6 :
                return onChangeElevatorTitleViewModelFloorO((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot sets no bit and returns false, so no rebind follows.
        return false;
    }
    private boolean onChangeElevatorTitleViewModelAddressIconDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ElevatorTitleViewModelAddressIconDrawable, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its whole value changes. Other ids set
        // no bit and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, temperatureO, sets bit 0x2, which the 0x182 blocks test before reading the field and
     * rewriting txtTemperature.
     */
    private boolean onChangeElevatorTitleViewModelTemperatureO(androidx.databinding.ObservableField<java.lang.String> ElevatorTitleViewModelTemperatureO, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, cityO, sets bit 0x4, which the 0x184 blocks test before txtCity is rewritten.
     */
    private boolean onChangeElevatorTitleViewModelCityO(androidx.databinding.ObservableField<java.lang.String> ElevatorTitleViewModelCityO, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, speedO, sets bit 0x8, which the 0x188 blocks test before mboundView1 is rewritten.
     */
    private boolean onChangeElevatorTitleViewModelSpeedO(androidx.databinding.ObservableField<java.lang.String> ElevatorTitleViewModelSpeedO, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, weatherO, sets bit 0x10, which the 0x190 blocks test before txtWeather is rewritten.
     */
    private boolean onChangeElevatorTitleViewModelWeatherO(androidx.databinding.ObservableField<java.lang.String> ElevatorTitleViewModelWeatherO, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, weatherIconDrawable, sets bit 0x20, which the 0x1a0 blocks test before mboundView7
     * gets a new image.
     */
    private boolean onChangeElevatorTitleViewModelWeatherIconDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ElevatorTitleViewModelWeatherIconDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, floorO, sets bit 0x40, which the 0x1c0 blocks test before mboundView2 is rewritten.
     */
    private boolean onChangeElevatorTitleViewModelFloorO(androidx.databinding.ObservableField<java.lang.String> ElevatorTitleViewModelFloorO, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change that arrives while views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.cytadex.viewmodel.ElevatorTitleViewModel viewModel = mElevatorTitleViewModel;
        // viewModel.temperatureO
        androidx.databinding.ObservableField<java.lang.String> viewModelTemperatureO = null;
        // viewModel.floorO
        androidx.databinding.ObservableField<java.lang.String> viewModelFloorO = null;
        // viewModel.speedO
        androidx.databinding.ObservableField<java.lang.String> viewModelSpeedO = null;
        // viewModel.weatherO
        androidx.databinding.ObservableField<java.lang.String> viewModelWeatherO = null;
        // viewModel.addressIconDrawable
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelAddressIconDrawable = null;
        // viewModel.weatherIconDrawable
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelWeatherIconDrawable = null;
        // viewModel.cityO
        androidx.databinding.ObservableField<java.lang.String> viewModelCityO = null;
        // viewModel.addressIconDrawable.get()
        android.graphics.drawable.Drawable viewModelAddressIconDrawableGet = null;
        // viewModel.weatherIconDrawable.get()
        android.graphics.drawable.Drawable viewModelWeatherIconDrawableGet = null;
        // viewModel.temperatureO.get()
        java.lang.String viewModelTemperatureOGet = null;
        // viewModel.speedO.get()
        java.lang.String viewModelSpeedOGet = null;
        // viewModel.weatherO.get()
        java.lang.String viewModelWeatherOGet = null;
        // viewModel.floorO.get()
        java.lang.String viewModelFloorOGet = null;
        // viewModel.cityO.get()
        java.lang.String viewModelCityOGet = null;

        // 0x1ff covers all nine bits. Each mask below joins one field bit with 0x80 (new view
        // model) and 0x100 (full invalidation). For example, after only speedO changes, the bits
        // are 0x8, so 0x8 & 0x188 is nonzero while every other mask gives 0. Only the speed block
        // runs, and only mboundView1 is rewritten.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is field bit 0x1 plus 0x80 and 0x100.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressIconDrawable
                        viewModelAddressIconDrawable = viewModel.addressIconDrawable;
                    }
                    // Points listener slot 0 at the current addressIconDrawable field. Passing
                    // null when there is no view model drops the old registration, so a previous
                    // model's field no longer causes rebinds.
                    updateRegistration(0, viewModelAddressIconDrawable);


                    // A null field leaves the drawable null, and the later write then clears the
                    // image.
                    if (viewModelAddressIconDrawable != null) {
                        // read viewModel.addressIconDrawable.get()
                        viewModelAddressIconDrawableGet = viewModelAddressIconDrawable.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.temperatureO
                        viewModelTemperatureO = viewModel.temperatureO;
                    }
                    // Slot 1 follows the same rule as slot 0: it is re-registered on every read,
                    // so a swapped view model moves the listener with it.
                    updateRegistration(1, viewModelTemperatureO);


                    if (viewModelTemperatureO != null) {
                        // read viewModel.temperatureO.get()
                        viewModelTemperatureOGet = viewModelTemperatureO.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cityO
                        viewModelCityO = viewModel.cityO;
                    }
                    // Slot 2 follows the same re-registration rule, here for cityO.
                    updateRegistration(2, viewModelCityO);


                    if (viewModelCityO != null) {
                        // read viewModel.cityO.get()
                        viewModelCityOGet = viewModelCityO.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.speedO
                        viewModelSpeedO = viewModel.speedO;
                    }
                    // Slot 3 follows the same re-registration rule, here for speedO.
                    updateRegistration(3, viewModelSpeedO);


                    if (viewModelSpeedO != null) {
                        // read viewModel.speedO.get()
                        viewModelSpeedOGet = viewModelSpeedO.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weatherO
                        viewModelWeatherO = viewModel.weatherO;
                    }
                    // Slot 4 follows the same re-registration rule, here for weatherO.
                    updateRegistration(4, viewModelWeatherO);


                    if (viewModelWeatherO != null) {
                        // read viewModel.weatherO.get()
                        viewModelWeatherOGet = viewModelWeatherO.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weatherIconDrawable
                        viewModelWeatherIconDrawable = viewModel.weatherIconDrawable;
                    }
                    // Slot 5 follows the same re-registration rule, here for weatherIconDrawable.
                    updateRegistration(5, viewModelWeatherIconDrawable);


                    if (viewModelWeatherIconDrawable != null) {
                        // read viewModel.weatherIconDrawable.get()
                        viewModelWeatherIconDrawableGet = viewModelWeatherIconDrawable.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.floorO
                        viewModelFloorO = viewModel.floorO;
                    }
                    // Slot 6 follows the same re-registration rule, here for floorO.
                    updateRegistration(6, viewModelFloorO);


                    if (viewModelFloorO != null) {
                        // read viewModel.floorO.get()
                        viewModelFloorOGet = viewModelFloorO.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {

            // Each view write is guarded by the same mask as its read above. Writing when the read
            // was skipped would push the null default into the view and wipe it.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgCityaddress, viewModelAddressIconDrawableGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // A null speedO value leaves mboundView1 with empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSpeedOGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // This runs only on a full invalidation, so the watchers are attached once after
            // construction or after an explicit invalidateAll, not on every change. The three null
            // callbacks leave the inverse listener as the only thing notified.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtCity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtCityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtTemperature, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtTemperatureandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtWeather, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtWeatherandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Writes floorO into mboundView2; the watcher on that view then feeds the value back
            // through mboundView2androidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelFloorOGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // mboundView7 receives weatherIconDrawable; a null value clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, viewModelWeatherIconDrawableGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // txtCity, txtTemperature and txtWeather follow the same guard rule, using bits 0x4,
            // 0x2 and 0x10.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCity, viewModelCityOGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTemperature, viewModelTemperatureOGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtWeather, viewModelWeatherOGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.addressIconDrawable
        flag 1 (0x2L): viewModel.temperatureO
        flag 2 (0x4L): viewModel.cityO
        flag 3 (0x8L): viewModel.speedO
        flag 4 (0x10L): viewModel.weatherO
        flag 5 (0x20L): viewModel.weatherIconDrawable
        flag 6 (0x40L): viewModel.floorO
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
