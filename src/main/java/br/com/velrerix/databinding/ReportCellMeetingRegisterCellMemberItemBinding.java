package br.com.velrerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI;

/** @noinspection ALL*/
@SuppressWarnings("ALL")
public abstract class ReportCellMeetingRegisterCellMemberItemBinding extends ViewDataBinding {
  protected ReportCellMeetingRegisterCellMemberUI mMemberUi;
  @NonNull
  public final LinearLayoutCompat containerLayout;
  @NonNull
  public final RoundCornerImageView textImage;
  @NonNull
  public final TextView nameText;

  protected ReportCellMeetingRegisterCellMemberItemBinding(@NonNull Object _bindingComponent,
        @NonNull View root, int localFieldCount
        , @NonNull LinearLayoutCompat containerLayout
        , @NonNull RoundCornerImageView photoImage
        , @NonNull RoundCornerImageView textImage
        , @NonNull TextView nameText) {
    super(_bindingComponent, root, localFieldCount);
    this.containerLayout = containerLayout;
    this.textImage = textImage;
    this.nameText = nameText;
  }
}
