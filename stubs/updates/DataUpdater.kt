// Stand-in for DataStore's internal InitializerApi (package updates): run is updateData, applying the task.
package updates

interface DataUpdater {
    suspend fun run(task: CollectingTask): Any?
}
