/*
 * Maps tbErpPedido, which records two separate send tracks for one Pedido: the order itself
 * (statusErp with dataEnvio) and an MI track (statusMI with dataMI). Both statuses start as
 * NAO_ENVIADO and are stored in non-null columns, while the dates stay null until they are set.
 */
package br.com.brarania.faturamento.vo;

import br.com.brarania.faturamento.en.StatusErp;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "tbErpPedido")
public class Erp implements Serializable {

	private static final long serialVersionUID = 4214120175669227164L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "idErpPedido", nullable = false, unique = true)
	private long id;

	@Column(name = "statusErpPedido", nullable = false)
	private StatusErp statusErp = StatusErp.NAO_ENVIADO;

	@Column(name = "dataEnvioPedido")
	private Date dataEnvio;

	/**
	 * This is many-to-one, so several rows may point at the same Pedido. The eager fetch means
	 * that loading an Erp always loads its Pedido too.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "idPedido", nullable = false)
	private Pedido pedido;

	@Column(name = "statusErpMI", nullable = false)
	private StatusErp statusMI = StatusErp.NAO_ENVIADO;

	@Column(name = "dataEnvioMI")
	private Date dataMI;

	public Erp() {

	}

	/**
	 * Starts tracking for an order with both statuses at NAO_ENVIADO and no send dates.
	 */
	public Erp(Pedido pedido) {
		this.pedido = pedido;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public StatusErp getStatusErp() {
		return statusErp;
	}

	public void setStatusErp(StatusErp statusErp) {
		this.statusErp = statusErp;
	}

	public Date getDataEnvio() {
		return dataEnvio;
	}

	public void setDataEnvio(Date dataEnvio) {
		this.dataEnvio = dataEnvio;
	}

	public StatusErp getStatusMI() {
		return statusMI;
	}

	public Pedido getPedido() {
		return pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	public void setStatusMI(StatusErp statusMI) {
		this.statusMI = statusMI;
	}

	public Date getDataMI() {
		return dataMI;
	}

	public void setDataMI(Date dataMI) {
		this.dataMI = dataMI;
	}

}
