package app.nodelist

import androidx.lifecycle.ViewModel

/**
 * The node-list screen's view model. Placeholder until the node-list job (issue 5) lands.
 */
class NodeListViewModel(val nodeDelegate: NodeListRepository) : ViewModel()
