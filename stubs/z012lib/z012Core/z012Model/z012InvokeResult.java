// 替身：z012 运行时的调用结果
package z012lib.z012Core.z012Model;

public class z012InvokeResult {
	private String resultText;

	public void SetResultText(String _text) {
		resultText = _text;
	}

	public String GetResultText() {
		return resultText;
	}
}
