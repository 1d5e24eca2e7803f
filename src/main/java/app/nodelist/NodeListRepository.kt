package app.nodelist

import nodelist.NodeViewModelDelegate

/** The node list as the view models see it. */
interface NodeListRepository : NodeViewModelDelegate
