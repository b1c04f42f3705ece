package base

import androidx.recyclerview.widget.RecyclerView

/**
 * The RecyclerView adapter that the app's list adapters (SimpleRecyclerAdapter) extend.
 */
abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>()
