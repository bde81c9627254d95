/*
 * Declares a readable byte source backed by a buffer, adding typed reads, searches and string
 * decoding on top of DataSource and ReadableByteChannel.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends DataSource, ReadableByteChannel {
  SegmentBuffer buffer();

  boolean exhausted();

  /**
   * require declares EOFException for when the requested bytes are not available, while request
   * reports on the same byte count through a boolean instead.
   */
  void require(long byteCount) throws EOFException;

  boolean request(long byteCount);

  byte readByte();

  ImmutableBytes readByteString(long byteCount);

  int select(SelectOptions options);

  void readFully(byte[] sink) throws EOFException;

  void readInto(SegmentBuffer sink, long byteCount) throws EOFException;

  int readInt();

  long readLong();

  short readShort();

  long readDecimalLong() throws EOFException;

  void skip(long byteCount);

  long indexOfByteString(ImmutableBytes byteString);

  long readAll(DataSink sink);

  String readString(Charset charset);

  String readUtf8(long byteCount) throws EOFException;

  String readUtf8Line() throws EOFException;

  boolean rangeEquals(long offset, ImmutableBytes bytes);

  InputStream inputStream();
}
