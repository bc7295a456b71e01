package io.github.zendelor.graphics

import java.nio.Buffer
import java.nio.FloatBuffer
import java.nio.IntBuffer
import java.nio.LongBuffer

// OpenGL ES 3.0 stubs: calls without a result do nothing, calls with a result are not implemented.
object GL30 {
    /**
     * Nothing records that a query is active, so a later glEndQuery finds no state and begin and
     * end calls need not be paired.
     */
    fun glBeginQuery(target: Int, id: Int) {
    }

    /**
     * Begin, pause, resume and end of transform feedback share no state, so calling them out of
     * order raises nothing here.
     */
    fun glBeginTransformFeedback(primitiveMode: Int) {
    }

    fun glBindBufferBase(target: Int, index: Int, buffer: Int) {
    }

    /**
     * Offset and size are not checked, so a negative size or a range past the buffer's end is
     * accepted without any effect.
     */
    fun glBindBufferRange(target: Int, index: Int, buffer: Int, offset: Int, size: Int) {
    }

    fun glBindSampler(unit: Int, sampler: Int) {
    }

    fun glBindTransformFeedback(target: Int, id: Int) {
    }

    fun glBindVertexArray(array: Int) {
    }

    /**
     * Neither rectangle is checked, so swapped corners such as srcX0 = 100 with srcX1 = 0 pass
     * through with no effect.
     */
    fun glBlitFramebuffer(
        srcX0: Int,
        srcY0: Int,
        srcX1: Int,
        srcY1: Int,
        dstX0: Int,
        dstY0: Int,
        dstX1: Int,
        dstY1: Int,
        mask: Int,
        filter: Int
    ) {
    }

    fun glClearBufferfi(
        buffer: Int,
        drawbuffer: Int,
        depth: Float,
        stencil: Int
    ) {
    }

    /**
     * The value buffer is never read, so its position and remaining count are the same after the
     * call.
     */
    fun glClearBufferfv(buffer: Int, drawbuffer: Int, value: FloatBuffer) {
    }

    fun glClearBufferiv(buffer: Int, drawbuffer: Int, value: IntBuffer) {
    }

    fun glClearBufferuiv(buffer: Int, drawbuffer: Int, value: IntBuffer) {
    }

    fun glCopyBufferSubData(
        readTarget: Int,
        writeTarget: Int,
        readOffset: Int,
        writeOffset: Int,
        size: Int
    ) {
    }

    fun glCopyTexSubImage3D(
        target: Int,
        level: Int,
        xoffset: Int,
        yoffset: Int,
        zoffset: Int,
        x: Int,
        y: Int,
        width: Int,
        height: Int
    ) {
    }

    /**
     * n is not compared with ids.remaining(), so n = 5 with a two-element buffer is accepted.
     */
    fun glDeleteQueries(
        n: Int,
        ids: IntBuffer
    ) {
    }

    fun glDeleteSamplers(
        count: Int,
        samplers: IntBuffer
    ) {
    }

    fun glDeleteTransformFeedbacks(n: Int, ids: IntBuffer) {
    }

    fun glDeleteVertexArrays(
        n: Int,
        arrays: IntBuffer
    ) {
    }

    fun glDrawArraysInstanced(
        mode: Int,
        first: Int,
        count: Int,
        instanceCount: Int
    ) {
    }

    fun glDrawBuffers(n: Int, bufs: IntBuffer) {
    }

    fun glDrawElementsInstanced(
        mode: Int,
        count: Int,
        type: Int,
        indicesOffset: Int,
        instanceCount: Int
    ) {
    }

    /**
     * This overload and the next differ only in the last parameter: an Int offset or a Buffer of
     * indices. Kotlin picks one by the argument type, and both bodies are empty.
     */
    fun glDrawRangeElements(
        mode: Int,
        start: Int,
        end: Int,
        count: Int,
        type: Int,
        offset: Int
    ) {
    }

    fun glDrawRangeElements(
        mode: Int,
        start: Int,
        end: Int,
        count: Int,
        type: Int,
        indices: Buffer
    ) {
    }

    fun glEndQuery(target: Int) {
    }

    fun glEndTransformFeedback() {
    }

    fun glFlushMappedBufferRange(target: Int, offset: Int, length: Int) {
    }

    fun glFramebufferTextureLayer(
        target: Int,
        attachment: Int,
        texture: Int,
        level: Int,
        layer: Int
    ) {
    }

    /**
     * ids is left untouched, so a caller reading it afterwards gets whatever the buffer held
     * before; a freshly allocated IntBuffer gives 0 in each slot.
     */
    fun glGenQueries(n: Int, ids: IntBuffer) {
    }

    fun glGenSamplers(count: Int, samplers: IntBuffer) {
    }

    fun glGenTransformFeedbacks(n: Int, ids: IntBuffer) {
    }

    /**
     * As with glGenQueries, arrays keeps its earlier contents, so a later
     * glBindVertexArray(arrays.get(0)) receives that earlier value.
     */
    fun glGenVertexArrays(n: Int, arrays: IntBuffer) {
    }

    /**
     * length and uniformBlockName are typed as plain Buffer, so any buffer subclass is accepted,
     * and neither one receives a name.
     */
    fun glGetActiveUniformBlockName(
        program: Int,
        uniformBlockIndex: Int, length: Buffer,
        uniformBlockName: Buffer
    ) {
    }

    fun glGetActiveUniformBlockiv(
        program: Int,
        uniformBlockIndex: Int,
        pname: Int,
        params: IntBuffer,
    ) {
    }

    fun glGetActiveUniformsiv(
        program: Int,
        uniformCount: Int,
        uniformIndices: IntBuffer, pname: Int, params: IntBuffer
    ) {
    }

    fun glGetBufferParameteri64v(
        target: Int,
        pname: Int,
        params: LongBuffer
    ) {
    }

    /**
     * Throws NotImplementedError on every call before target or pname is used, so no Buffer is
     * ever returned.
     */
    fun glGetBufferPointerv(target: Int, pname: Int): Buffer {
        TODO("Not yet implemented")
    }

    /**
     * Throws instead of returning a location, so no caller receives -1 or any other number from
     * it.
     */
    fun glGetFragDataLocation(program: Int, name: String): Int {
        TODO("Not yet implemented")
    }

    /**
     * params keeps its earlier contents, so a caller expecting a queried limit reads back its own
     * starting values.
     */
    fun glGetInteger64v(pname: Int, params: LongBuffer) {
    }

    fun glGetQueryObjectuiv(
        id: Int,
        pname: Int, params: IntBuffer
    ) {
    }

    fun glGetQueryiv(target: Int, pname: Int, params: IntBuffer) {
    }

    fun glGetSamplerParameterfv(
        sampler: Int, pname: Int,
        params: FloatBuffer
    ) {
    }

    fun glGetSamplerParameteriv(sampler: Int, pname: Int, params: IntBuffer) {
    }

    /**
     * Throws on every call, so a loop over the indexed strings fails at its first index.
     */
    fun glGetStringi(name: Int, index: Int): String {
        TODO("Not yet implemented")
    }

    fun glGetUniformBlockIndex(
        program: Int,
        uniformBlockName: String
    ): Int {
        TODO("Not yet implemented")
    }

    /**
     * uniformNames is never read, so an empty array and a long one behave alike, and
     * uniformIndices is not filled.
     */
    fun glGetUniformIndices(
        program: Int,
        uniformNames: Array<String>,
        uniformIndices: IntBuffer
    ) {
    }

    fun glGetUniformuiv(program: Int, location: Int, params: IntBuffer) {
    }

    fun glGetVertexAttribIiv(index: Int, pname: Int, params: IntBuffer) {
    }

    fun glGetVertexAttribIuiv(index: Int, pname: Int, params: IntBuffer) {
    }

    fun glInvalidateFramebuffer(
        target: Int,
        numAttachments: Int,
        attachments: IntBuffer
    ) {
    }

    fun glInvalidateSubFramebuffer(
        target: Int,
        numAttachments: Int,
        attachments: IntBuffer,
        x: Int,
        y: Int,
        width: Int,
        height: Int
    ) {
    }

    /**
     * Like the three glIs methods below, this throws instead of returning false, so a guard such
     * as if (GL30.glIsQuery(id)) never reaches its branch.
     */
    fun glIsQuery(id: Int): Boolean {
        TODO("Not yet implemented")
    }

    fun glIsSampler(sampler: Int): Boolean {
        TODO("Not yet implemented")
    }

    fun glIsTransformFeedback(id: Int): Boolean {
        TODO("Not yet implemented")
    }

    fun glIsVertexArray(array: Int): Boolean {
        TODO("Not yet implemented")
    }

    fun glPauseTransformFeedback() {
    }

    fun glProgramParameteri(
        program: Int,
        pname: Int,
        value: Int
    ) {
    }

    fun glReadBuffer(mode: Int) {
    }

    fun glRenderbufferStorageMultisample(
        target: Int, samples: Int,
        internalformat: Int,
        width: Int,
        height: Int
    ) {
    }

    fun glResumeTransformFeedback() {
    }

    fun glSamplerParameterf(
        sampler: Int,
        pname: Int,
        param: Float
    ) {
    }

    fun glSamplerParameterfv(sampler: Int, pname: Int, param: FloatBuffer) {
    }

    fun glSamplerParameteri(sampler: Int, pname: Int, param: Int) {
    }

    fun glSamplerParameteriv(sampler: Int, pname: Int, param: IntBuffer) {
    }

    /**
     * This overload takes an offset and the next takes a pixels Buffer; both ignore every
     * argument, so the choice between them has no effect.
     */
    fun glTexImage3D(
        target: Int,
        level: Int,
        internalformat: Int,
        width: Int,
        height: Int,
        depth: Int,
        border: Int,
        format: Int, type: Int, offset: Int
    ) {
    }

    fun glTexImage3D(
        target: Int,
        level: Int,
        internalformat: Int,
        width: Int,
        height: Int,
        depth: Int,
        border: Int,
        format: Int, type: Int, pixels: Buffer
    ) {
    }

    /**
     * Takes the same offset and Buffer pair of overloads as glTexImage3D, and both are empty.
     */
    fun glTexSubImage3D(
        target: Int, level: Int,
        xoffset: Int,
        yoffset: Int,
        zoffset: Int,
        width: Int,
        height: Int,
        depth: Int,
        format: Int,
        type: Int,
        offset: Int
    ) {
    }

    fun glTexSubImage3D(
        target: Int, level: Int,
        xoffset: Int,
        yoffset: Int,
        zoffset: Int,
        width: Int,
        height: Int,
        depth: Int,
        format: Int,
        type: Int,
        pixels: Buffer
    ) {
    }

    /**
     * varyings is never read, and bufferMode is not checked against any set of allowed values.
     */
    fun glTransformFeedbackVaryings(
        program: Int,
        varyings: Array<String>,
        bufferMode: Int
    ) {
    }

    /**
     * count is not compared with value.remaining(), and the same holds for the 3uiv and 4uiv forms
     * below.
     */
    fun glUniform1uiv(location: Int, count: Int, value: IntBuffer) {
    }

    fun glUniform3uiv(location: Int, count: Int, value: IntBuffer) {
    }

    fun glUniform4uiv(location: Int, count: Int, value: IntBuffer) {
    }

    fun glUniformBlockBinding(
        program: Int,
        uniformBlockIndex: Int,
        uniformBlockBinding: Int
    ) {
    }

    /**
     * transpose and count are ignored by each of the six non-square matrix uploads that follow.
     */
    fun glUniformMatrix2x3fv(
        location: Int, count: Int,
        transpose: Boolean, value: FloatBuffer
    ) {
    }

    fun glUniformMatrix2x4fv(
        location: Int, count: Int,
        transpose: Boolean, value: FloatBuffer
    ) {
    }

    fun glUniformMatrix3x2fv(
        location: Int, count: Int,
        transpose: Boolean, value: FloatBuffer
    ) {
    }

    fun glUniformMatrix3x4fv(
        location: Int, count: Int,
        transpose: Boolean, value: FloatBuffer
    ) {
    }

    fun glUniformMatrix4x2fv(
        location: Int, count: Int,
        transpose: Boolean, value: FloatBuffer
    ) {
    }

    fun glUniformMatrix4x3fv(
        location: Int, count: Int,
        transpose: Boolean, value: FloatBuffer
    ) {
    }

    /**
     * Throws before any Boolean exists, so code that checks the result to detect corrupted buffer
     * data never reaches that check.
     */
    fun glUnmapBuffer(target: Int): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * A divisor of 0 or any other value is accepted, since nothing is stored for the attribute.
     */
    fun glVertexAttribDivisor(index: Int, divisor: Int) {
    }

    fun glVertexAttribI4i(
        index: Int,
        x: Int,
        y: Int,
        z: Int,
        w: Int
    ) {
    }

    fun glVertexAttribI4ui(
        index: Int,
        x: Int,
        y: Int,
        z: Int,
        w: Int
    ) {
    }

    /**
     * offset is an Int, so a caller passes an offset into a bound buffer; the call has no effect.
     */
    fun glVertexAttribIPointer(
        index: Int,
        size: Int,
        type: Int,
        stride: Int,
        offset: Int
    ) {
    }

}
