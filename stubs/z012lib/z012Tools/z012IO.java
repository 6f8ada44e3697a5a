// 替身：z012 运行时的文件工具，做真实的文件读写
package z012lib.z012Tools;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class z012IO {
	public static final z012IO Instance = new z012IO();

	public boolean ExistDirectory(String path) {
		return new File(path).isDirectory();
	}

	public void CreateDirectory(String path) throws IOException {
		Files.createDirectories(Paths.get(path));
	}

	public String GetUTF8String(byte[] content) {
		return new String(content, StandardCharsets.UTF_8);
	}

	public void WriteAllBytes(String fileName, byte[] content) throws IOException {
		Files.write(Paths.get(fileName), content);
	}
}
