/*
 * Shows image folders in a grid whose column count follows screen orientation: two in portrait,
 * four otherwise. The picker view model, obtained from the hosting activity in onCreate, supplies
 * the background colour and the image list. onCreateView inflates the layout, builds the adapter
 * and grid, and starts observing images. On a configuration change, onConfigChanged swaps the
 * spacing decoration and span count in place instead of rebuilding the view. The binding is only
 * valid between onCreateView and onDestroyView.
 */
package app.imagepicker.ui

import ui.binding.ProgressListBinding

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.selredex.imagepicker.listener.OnFolderClickListener
import com.selredex.imagepicker.widget.GridSpacingItemDecoration as GridSpacingDecoration

import imagepicker.adapter.FolderAdapter

class FolderListFragment : OrientationAwareFragment() {

    var binding: ProgressListBinding? = null
    /**
     * Scoped to the activity, so it outlives this fragment's view and is shared with anything else
     * asking that activity for the same class.
     */
    private var viewModel: ImagePickerViewModel? = null

    lateinit var folderAdapter: FolderAdapter
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var itemDecoration: GridSpacingDecoration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            viewModel = ViewModelProvider(
                it,
                ImagePickerViewModelFactory(it.application)
            )[ImagePickerViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProgressListBinding.inflate(inflater, container)

        val ctx: Context = context!!
        val config = viewModel!!.config
        binding!!.root.setBackgroundColor(Color.parseColor(config.backgroundColor))

        // The hosting activity must implement OnFolderClickListener, otherwise this cast throws.
        folderAdapter = FolderAdapter(activity!!, activity as OnFolderClickListener)


        val count =
            if (ctx.getResources().configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                2
            } else {
                4
            }
        gridLayoutManager = GridLayoutManager(ctx, count)
        itemDecoration = gridLayoutManager.spanCount.let { GridSpacingDecoration(it, it) }
        binding!!.recyclerView.let {
            it.layoutManager = gridLayoutManager
            it.setHasFixedSize(true)
            it.addItemDecoration(itemDecoration)
            it.adapter = folderAdapter
        }
        // Observing with the view lifecycle owner stops updates once this fragment's view is
        // destroyed.
        viewModel?.images?.observe(
            viewLifecycleOwner,
            FolderListObserver(this)
        )
        return binding!!.getRoot()
    }

    override fun onConfigChanged() {
        val context = context!!
        val count = if (context.getResources().configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 2 else 4
        // The old decoration is removed first so spacing is not applied twice after the span count
        // changes.
        binding!!.recyclerView.removeItemDecoration(itemDecoration)
        itemDecoration = GridSpacingDecoration(count, count)
        gridLayoutManager.setSpanCount(count)
        binding!!.recyclerView.addItemDecoration(itemDecoration)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
