// Stand-in for kotlinx.coroutines' FlowCollector (package flows).
package flows;

public interface Collector {
}
