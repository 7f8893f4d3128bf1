/*
 * Declares reads and writes for stored WorkSpec records, each addressed by a string id. It covers
 * list queries, single lookups, counts, inserts, updates and deletes, and setters for state,
 * output, period count, schedule time, enqueue time and run attempts. Only signatures are given,
 * so every behaviour, including what the Int results mean, comes from the implementing class.
 */
package i5

import android.annotation.SuppressLint

import androidx.work.WorkInfo
import androidx.work.Data
import androidx.work.impl.model.WorkSpec

/**
 * Silences the lint check that asks for explicit nullability annotations on this public API.
 */
@SuppressLint("UnknownNullness")
public interface WorkSpecDao {
  public fun getAllWorkSpecs(): @JvmSuppressWildcards List<WorkSpec>

  public fun getAllEligibleWorkSpecs(): @JvmSuppressWildcards List<WorkSpec>

  public fun getRunningWorkSpecs(): @JvmSuppressWildcards List<WorkSpec>

  public fun getWorkSpecsScheduledBefore(startingAt: Long): @JvmSuppressWildcards List<WorkSpec>

  public fun hasUnfinishedWork(): Boolean

  /**
   * The result is nullable, so callers must handle an id with no matching record.
   */
  public fun getWorkSpecById(id: String): @JvmSuppressWildcards WorkSpec?

  public fun getWorkSpecsPage(pageSize: Int): @JvmSuppressWildcards List<WorkSpec>

  public fun getWorkSpecsByLimit(limit: Int): @JvmSuppressWildcards List<WorkSpec>

  public fun getTagsById(id: String): @JvmSuppressWildcards List<String>

  public fun getIdAndStatesByName(name: String): @JvmSuppressWildcards List<WorkSpec.IdAndState>

  public fun getOutputsById(id: String): @JvmSuppressWildcards List<Data>

  public fun insertWorkSpec(obj: WorkSpec)

  public fun setStateById(state: WorkInfo.State, id: String): Int

  public fun setOutput(id: String, output: Data)

  public fun getStateById(id: String): WorkInfo.State?

  public fun setPeriodCount(id: String, periodCount: Int)

  public fun updateNextScheduleTime(id: String, nextScheduleTimeOverride: Long): Int

  public fun setLastEnqueueTime(id: String, enqueueTime: Long)

  public fun getRunAttemptCount(id: String): Int

  public fun countWorkSpecs(): Int

  public fun countUnfinishedWork(id: String): Int

  public fun countRunnable(): Int

  public fun resetStatus(id: String)

  public fun getScheduleCount(id: String): Int

  public fun updateWorkSpec(existingWorkSpec: WorkSpec)

  public fun deleteById(id: String)

  public fun setRunAttemptCount(id: String, run_attempt_count: Int)
}
