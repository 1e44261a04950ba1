/*
 * Holds the vehicle-registration form's views: a next button, a country-code picker, text inputs
 * for email, gender, id number, name and phone, a back image, a date text view, two MunrahTextView
 * fields and an included loader binding. The constructor stores each reference as given and then
 * registers the loader as a contained child, so the loader's rebind requests pass through this
 * binding. View lookup and binding logic are left to a subclass.
 */
package com.aldaria.driver.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.aldaria.driver.customwidgets.MunrahTextView;
import com.hbb20.CountryCodePicker;

public abstract class FragmentVehicleRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final Button btNext;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etGender;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LoaderBinding lottie;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final MunrahTextView tvIqama;

  @NonNull
  public final MunrahTextView tvLicence;

  protected FragmentVehicleRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btNext, CountryCodePicker ccp, EditText etEmail, EditText etGender, EditText etIdNumber, EditText etName, EditText etPhone, AppCompatImageView ivBack, LoaderBinding lottie, TextView tvDob, MunrahTextView tvIqama, MunrahTextView tvLicence) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.ccp = ccp;
    this.etEmail = etEmail;
    this.etGender = etGender;
    this.etIdNumber = etIdNumber;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.lottie = lottie;
    this.tvDob = tvDob;
    this.tvIqama = tvIqama;
    this.tvLicence = tvLicence;
    // lottie is assigned above before this call; it is the only nested binding here.
    setContainedBinding(this.lottie);
  }
}
