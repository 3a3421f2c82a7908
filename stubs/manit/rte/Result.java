package manit.rte;

/**
 * Stand-in for the RTE host's result: the value a task returns and its code.
 */
public class Result {
	private Object value;
	private int code;
	public Result(Object value, int code) {
		this.value = value;
		this.code = code;
	}
	public Object getValue() {
		return value;
	}
	public int getCode() {
		return code;
	}
}
