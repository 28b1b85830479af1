/*
 * Abstract binding for the main donation screen that exposes its views as public final fields.
 * These are the bank-accounts button, three constraint groups, two lists and the scroll container,
 * plus included empty, error and load layouts. The constructor only stores what the subclass
 * passes, and no variable or view model is declared here.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class DonationMainBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton donationBtnBankAccounts;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once, so one field
   * toggles a whole set of views.
   */
  @NonNull
  public final Group donationGrpAccount;

  @NonNull
  public final Group donationGrpHighlight;

  @NonNull
  public final Group donationGrpProjects;

  @NonNull
  public final RecyclerView donationPageProjectsRcv;

  @NonNull
  public final RecyclerView donationRcvHighlight;

  @NonNull
  public final NestedScrollView donationViewContainerMain;

  /**
   * Included layouts are held as their own bindings rather than views; their root view is reached
   * through getRoot.
   */
  @NonNull
  public final ViewEmptyBinding viewEmpty;

  @NonNull
  public final ViewErrorBinding viewError;

  @NonNull
  public final ViewLoadBinding viewLoad;

  /**
   * Parameters are positional: the three Group and two RecyclerView arguments share types, so a
   * swapped pair compiles but assigns the wrong views.
   */
  protected DonationMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton donationBtnBankAccounts, Group donationGrpAccount, Group donationGrpHighlight,
      Group donationGrpProjects, RecyclerView donationPageProjectsRcv, RecyclerView donationRcvHighlight,
      NestedScrollView donationViewContainerMain, ViewEmptyBinding viewEmpty, ViewErrorBinding viewError,
      ViewLoadBinding viewLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.donationBtnBankAccounts = donationBtnBankAccounts;
    this.donationGrpAccount = donationGrpAccount;
    this.donationGrpHighlight = donationGrpHighlight;
    this.donationGrpProjects = donationGrpProjects;
    this.donationPageProjectsRcv = donationPageProjectsRcv;
    this.donationRcvHighlight = donationRcvHighlight;
    this.donationViewContainerMain = donationViewContainerMain;
    this.viewEmpty = viewEmpty;
    this.viewError = viewError;
    this.viewLoad = viewLoad;
  }
}
