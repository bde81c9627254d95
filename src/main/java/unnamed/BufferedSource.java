/*
 * Declares a readable byte source backed by a buffer, adding typed reads, searches and string
 * decoding on top of Source and ReadableByteChannel.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.Sink;
import okio.Source;

public interface BufferedSource extends Source, ReadableByteChannel {
  Buffer buffer();

  boolean exhausted();

  /**
   * require declares EOFException for when the requested bytes are not available, while request
   * reports on the same byte count through a boolean instead.
   */
  void require(long byteCount) throws EOFException;

  boolean request(long byteCount);

  byte readByte();

  ByteString readByteString(long byteCount);

  int select(Options options);

  void readFully(byte[] sink) throws EOFException;

  void readInto(Buffer sink, long byteCount) throws EOFException;

  int readInt();

  long readLong();

  short readShort();

  long readDecimalLong() throws EOFException;

  void skip(long byteCount);

  long indexOfByteString(ByteString byteString);

  long readAll(Sink sink);

  String readString(Charset charset);

  String readUtf8(long byteCount) throws EOFException;

  String readUtf8Line() throws EOFException;

  boolean rangeEquals(long offset, ByteString bytes);

  InputStream inputStream();
}
