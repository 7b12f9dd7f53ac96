// Stand-in for an ad SDK's view-state holder (not served): its controller keeps the current state.
package viewstate

interface StateHolder {
    val controller: Controller

    class Controller(var state: ViewState = ViewState()) {
        fun update(newState: ViewState) {
            state = newState
        }
    }
}
