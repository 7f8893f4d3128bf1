/*
 * Builds the NavDirections that lead away from the updater screen: either a default action with no
 * arguments or a sideload action that carries SideloadUpdateData. Because the constructor is
 * private, callers reach these only through the companion factories, which return the
 * NavDirections interface. The sideload action builds a new Bundle each time its arguments are
 * read.
 */
package com.dravivo.feature.updater.presentation.updater

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravivo.feature.updater.R
import com.dravivo.feature.updater.presentation.sideload.SideloadUpdateData
import java.io.Serializable

public class UpdaterFragmentDirections private constructor() {
  private data class ActionSideloadUpdate(
    public val updateData: SideloadUpdateData,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_sideloadUpdate

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored with
        // putParcelable under the "updateData" key.
        if (Parcelable::class.java.isAssignableFrom(SideloadUpdateData::class.java)) {
          result.putParcelable("updateData", this.updateData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SideloadUpdateData::class.java)) {
          result.putSerializable("updateData", this.updateData as Serializable)
        } else {
          throw UnsupportedOperationException(SideloadUpdateData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun defaultAction(): NavDirections = ActionOnlyNavDirections(R.id.action_defaultAction)

    public fun actionSideloadUpdate(updateData: SideloadUpdateData): NavDirections =
        ActionSideloadUpdate(updateData)
  }
}
