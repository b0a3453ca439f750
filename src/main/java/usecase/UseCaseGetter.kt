package usecase

object UseCaseGetter {
    // Never assigned, so calling either getter throws UninitializedPropertyAccessException.
    private lateinit var mqttChuckUseCase: Any
    private lateinit var notificationUseCase: Any

    /**
     * Each getter reads its field when called, not when the object is initialized.
     */
    val mqttChuckUseCaseGetter: () -> Any = { mqttChuckUseCase }
    val notificationUseCaseGetter: () -> Any = { notificationUseCase }
}
