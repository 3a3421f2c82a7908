package manit.rte;

/**
 * Stand-in for the RTE host's task interface: the host loads a task and calls execute with its
 * parameter.
 */
public interface Task {
	public Result execute(Object obj);
}
