package app.tensor

/** A float data buffer with a tensor shape.  */
class TensorBuffer(
  // The shape of the tensor
  private var shape: IntArray,
) {
  // Total number of elements in the tensor.
  private var size = 0

  /** Returns the underlying float data buffer.  */
  var data: FloatArray
    private set

  /** Gets one dimension of the tensor.  */
  fun getDimension(index: Int): Int {
    return shape[index]
  }

  /** Returns the number of dimensions (aka. the rank) of the shape of the tensor.  */
  val rank: Int
    get() = shape.size

  /** Reshapes a tensor, keeping as much of the existing data as fits.  */
  fun reshape(shape: IntArray) {
    this.shape = shape
    val newSize = computeSize(shape)
    val newData = FloatArray(newSize)
    // The first min(old, new) values are kept in flat order. For example, 2x3 to 3x3 keeps 6
    // values and adds 3 zeros, and shrinking truncates.
    System.arraycopy(data, 0, newData, 0, Math.min(size, newSize))
    data = newData
    size = newSize
  }

  companion object {
    /**
     * Computes the size of array given its shape, as the product of its dimensions.
     *
     * @throws UnsupportedOperationException if `shape` is empty.
     */
    private fun computeSize(shape: IntArray): Int {
      if (shape.isEmpty()) {
        throw UnsupportedOperationException("Empty array can't be reduced.")
      }
      // Any zero dimension makes the size 0. For example, [2, 3, 4] gives 24.
      var acumulator = shape[0]
      for (i in 1..shape.lastIndex) {
        acumulator *= shape[i]
      }
      return acumulator
    }
  }

  /** Constructor of TensorBuffer.  */
  init {
    size = computeSize(shape)
    data = FloatArray(size)
  }
}
